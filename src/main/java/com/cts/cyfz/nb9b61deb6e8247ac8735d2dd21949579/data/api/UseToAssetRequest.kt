package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 使用权益请求
 */
data class UseToAssetRequest(
    val userId: String,
    val useDress: String,
    val userAssetId: String,
    val equityType: String
)
