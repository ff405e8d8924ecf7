package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 支付失败上报请求
 */
data class StartPaymentFailedRequest(val orderId: String, val status: String)
