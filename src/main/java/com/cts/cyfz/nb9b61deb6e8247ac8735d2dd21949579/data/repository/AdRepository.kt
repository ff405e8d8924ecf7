/*
 * Sends three kinds of ad report to a backend through a lazily built Retrofit service: ad record
 * sync, server callbacks and ad info uploads. Each method copies its arguments and the fields of
 * an AdEcpmInfo into a request object, replacing null fields with defaults. It then runs the call
 * inside requestIO and passes the result to handleResult. Finally it returns what checkResponse
 * makes of the response code, message and body. Only syncAdRecord reads shared state, the ad
 * settings held in AdDataHolder.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cssky.adadapter.model.AdEcpmInfo
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.AdApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.AdInfoRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ServerCallbackRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.SyncAdRecordRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import ad.AdDataHolder

/**
 * 广告数据仓库
 */
class AdRepository : BaseRepository() {
    /**
     * The service is created on first access and then reused by all three calls.
     */
    val apiService: AdApiService by lazy {
        RetrofitConfig.createService(AdApiService::class.java)
    }

    /**
     * 同步广告记录
     */
    suspend fun syncAdRecord(
        ecpmInfo: AdEcpmInfo,
        adChannel: String,
        trackId: String,
        adTime: String,
        adCount: Int,
        isExposure: Boolean,
        adExtra: String
    ): String {
        // Settings are read once per call. If none are loaded, the threshold falls back to 0, so
        // any non-negative adCount gives "1". With numberOfAds 5, adCount 4 gives "0" and adCount
        // 5 gives "1".
        val adData = AdDataHolder.adData
        // "1" once the configured number of ads has been reached
        val isClickN1 = if (adCount >= (adData?.numberOfAds ?: 0)) "1" else "0"
        
        // Revenue defaults to "0" when ecpm is null, while the other ecpm fields default to an
        // empty string. adExposureId takes placementId and adPlacementId takes adUniqueId.
        val request = SyncAdRecordRequest(
            adChannel = adChannel,
            adFormat = ecpmInfo.adType ?: "",
            adPlatform = ecpmInfo.networkId ?: "",
            adPlacementId = ecpmInfo.adUniqueId ?: "",
            adRequestId = ecpmInfo.requestId ?: "",
            adTrackId = trackId,
            adRevenue = ecpmInfo.ecpm ?: "0",
            adTime = adTime,
            adExposureId = ecpmInfo.placementId ?: "",
            adExtra = adExtra,
            isExposure = isExposure,
            isClickNum = adCount,
            isClickN1 = isClickN1
        )
        // The request runs inside requestIO and its result goes through handleResult before code,
        // message and body are checked.
        val response = handleResult(requestIO { apiService.syncAdRecord(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 服务器回调
     */
    suspend fun serverCallback(callbackType: String, msgData: String): Boolean {
        // The callback type and message data are sent exactly as given, without defaults.
        val request = ServerCallbackRequest(
            type = callbackType,
            msgData = msgData
        )
        val response = handleResult(requestIO { apiService.serverCallback(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 广告信息上报
     */
    suspend fun loadAdInfo(
        pageID: String,
        retryable: String,
        adE: String,
        ecpmInfo: AdEcpmInfo
    ): String {
        // customMetrics and additionalInfo are always sent empty. pageID fills mediaTransId and
        // channelObject fills logSessionId.
        val request = AdInfoRequest(
            adExposureId = ecpmInfo.placementId ?: "",
            networkAdId = ecpmInfo.networkPlacementId ?: "",
            adPlatform = ecpmInfo.networkId ?: "",
            adPlatformName = ecpmInfo.networkName ?: "",
            groupId = ecpmInfo.groupId ?: "",
            strategyId = ecpmInfo.abFlag ?: "",
            loadPriority = ecpmInfo.loadPriority ?: "",
            showPriority = ecpmInfo.playPriority ?: "",
            adPrice = ecpmInfo.ecpm ?: "",
            currency = ecpmInfo.currency ?: "",
            isBidding = ecpmInfo.isHeaderBidding() ?: "",
            mediaRequestId = ecpmInfo.requestId ?: "",
            mediaTransId = pageID,
            adFormat = ecpmInfo.adType ?: "",
            networkAdFormat = ecpmInfo.networkAdType ?: "",
            marketingScene = ecpmInfo.scene ?: "",
            customMetrics = "",
            additionalInfo = "",
            bidType = ecpmInfo.bidType ?: "",
            adOrder = ecpmInfo.adSourceIndex ?: "",
            logSessionId = ecpmInfo.channelObject ?: "",
            retryable = retryable,
            adE = adE
        )
        // The String returned is whatever checkResponse produces from this response.
        val response = handleResult(requestIO { apiService.loadAdInfo(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
