/*
 * Stores itself in a static field in onCreate, so getInstance works everywhere after that; calling
 * it earlier throws because instance is lateinit. The companion holds one shared AppState and one
 * AdsViewModel, created lazily on first access, which Provider returns.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579

import android.app.Application
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.ads.AdsViewModel

/**
 * 应用入口
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * 设备 IMEI：普通应用在新版 Android 上拿不到，返回 null
     */
    fun getImei(): String? = null

    /**
     * 记录最近一次上报的应用状态
     */
    fun updateAppState(state: String) {
        appState.state = state
    }

    /**
     * 应用状态：当前用户与最近一次上报的状态
     */
    class AppState {
        var user: UserInfoData = UserInfoData()
        var state: String? = null
    }

    /**
     * 提供全局唯一的 AdsViewModel
     */
    class Provider {
        fun getAdsViewModel(): AdsViewModel = adsViewModel
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        val appState = AppState()

        /**
         * It is built directly rather than through a ViewModelProvider, so no owner clears it; the
         * companion keeps it for the whole process.
         */
        val adsViewModel: AdsViewModel by lazy { AdsViewModel() }

        val provider = Provider()
    }
}
