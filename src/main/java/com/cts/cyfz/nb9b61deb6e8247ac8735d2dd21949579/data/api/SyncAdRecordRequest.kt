package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 同步广告记录请求
 */
data class SyncAdRecordRequest(
    val adChannel: String,
    val adFormat: String,
    val adPlatform: String,
    val adPlacementId: String,
    val adRequestId: String,
    val adTrackId: String,
    val adRevenue: String,
    val adTime: String,
    val adExposureId: String,
    val adExtra: String,
    val isExposure: Boolean,
    val isClickNum: Int,
    val isClickN1: String
)
