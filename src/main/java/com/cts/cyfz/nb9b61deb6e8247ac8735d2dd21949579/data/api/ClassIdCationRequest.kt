package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 小说分类分页请求
 */
data class ClassIdCationRequest(
    val pageNum: Int,
    val pageLimit: Int,
    val serialize: String,
    val sort: String,
    val classId: String
)
