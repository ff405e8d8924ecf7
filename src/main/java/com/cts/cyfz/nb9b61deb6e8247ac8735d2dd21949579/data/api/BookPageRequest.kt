package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 小说分页请求（书架、收藏）
 */
data class BookPageRequest(val pageNo: Int, val pageSize: Int)
