package com.cts.cyfz.app.data.model.remote

/**
 * 发起支付结果
 */
data class PaymentData(
    val orderId: String? = null
)
