package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 支付方式请求
 */
data class PaymentMethodRequest(val versionNumber: String)
