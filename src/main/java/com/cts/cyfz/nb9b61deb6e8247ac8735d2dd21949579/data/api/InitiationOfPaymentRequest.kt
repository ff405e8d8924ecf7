package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 发起支付请求
 */
data class InitiationOfPaymentRequest(
    val methodId: String,
    val priceId: String,
    val purchaseSource: String,
    val sourceId: String,
    val versionCode: String
)
