package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 漫画分类分页请求
 */
data class ClassificationPageRequest(
    val pageNum: Int,
    val pageSize: Int,
    val orderByDesc: String,
    val orderByName: String,
    val classId: String,
    val title: String
)
