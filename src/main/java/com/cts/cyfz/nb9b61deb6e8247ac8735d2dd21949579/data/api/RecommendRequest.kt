package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 按性别推荐请求
 */
data class RecommendRequest(val gender: String)
