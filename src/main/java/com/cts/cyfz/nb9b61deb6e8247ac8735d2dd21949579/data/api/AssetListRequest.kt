package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 已拥有权益请求
 */
data class AssetListRequest(val userId: String, val equityType: String)
