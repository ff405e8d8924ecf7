package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 小说章节请求
 */
data class ClickBookChapterRequest(val bookId: String, val chapterId: String)
