package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 查询支付结果请求
 */
data class QueryPatmentRequest(val orderId: String)
