package com.cts.cyfz.app.data.model.remote

/**
 * 产品来源信息（请求头）
 */
data class ProductSourceInfo(
    val sourceType: String = "",
    val currentType: String = "",
    val sourceChannelId: String = "",
    val sourceSubChannelId: String = "",
    val productCommission: String = ""
)
