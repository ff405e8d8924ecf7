package com.cts.cyfz.app.data.model.remote

/**
 * 支付方式
 */
data class PaymentMethodListData(
    val title: String? = null,
    val icon: String? = null,
    val selected: Int = 0
)
