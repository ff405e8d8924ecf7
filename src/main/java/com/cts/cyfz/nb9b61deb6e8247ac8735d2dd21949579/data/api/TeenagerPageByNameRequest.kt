package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 按名称分页请求
 */
data class TeenagerPageByNameRequest(
    val name: String,
    val pageNum: Int,
    val pageSize: Int
)
