package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 小说目录请求
 */
data class FindBookChapterListRequest(
    val num: Int,
    val size: Int,
    val bookId: String
)
