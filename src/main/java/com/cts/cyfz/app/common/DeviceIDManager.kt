/*
 * Each identifier is read from SharedPreferences under its own key. When the stored value is
 * empty, a random UUID is made, saved and returned, so later calls get the same value.
 */
package com.cts.cyfz.app.common

import com.cts.cyfz.app.common.utils.SpUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import java.util.UUID

/**
 * 设备标识（oaid / umid / boxId）
 *
 * 替身：提供这些标识的广告 SDK 不在本项目中重建；每个标识在首次使用时生成一个随机 UUID，
 * 存入 SharedPreferences，此后同一安装内保持不变。
 */
object DeviceIDManager {

    fun getOaid(): String = idOf("DEVICE_OAID")

    val umid: String
        get() = idOf("DEVICE_UMID")

    fun getBoxId(): String = idOf("DEVICE_BOXID")

    private fun idOf(key: String): String {
        val context = App.getInstance()
        var id = SpUtil.getString(context, key)
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            SpUtil.putString(context, key, id)
        }
        return id
    }
}
