package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 广告信息上报请求
 */
data class AdInfoRequest(
    val adExposureId: String,
    val networkAdId: String,
    val adPlatform: String,
    val adPlatformName: String,
    val groupId: String,
    val strategyId: String,
    val loadPriority: String,
    val showPriority: String,
    val adPrice: String,
    val currency: String,
    val isBidding: String,
    val mediaRequestId: String,
    val mediaTransId: String,
    val adFormat: String,
    val networkAdFormat: String,
    val marketingScene: String,
    val customMetrics: String,
    val additionalInfo: String,
    val bidType: String,
    val adOrder: String,
    val logSessionId: String,
    val retryable: String,
    val adE: String
)
