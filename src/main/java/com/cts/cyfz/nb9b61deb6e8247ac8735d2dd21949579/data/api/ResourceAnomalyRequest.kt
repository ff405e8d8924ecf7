package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 资源异常上报请求
 */
data class ResourceAnomalyRequest(
    val resourceId: String,
    val chapterId: String,
    val types: String
)
