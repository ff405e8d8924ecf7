package com.cts.cyfz.app.data.model.remote

/**
 * 充值播报
 */
data class RechargeMessageListData(
    val userName: String? = null,
    val packageName: String? = null
)
