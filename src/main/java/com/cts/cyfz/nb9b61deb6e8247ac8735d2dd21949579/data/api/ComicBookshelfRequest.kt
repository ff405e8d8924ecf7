package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 漫画书架请求
 */
data class ComicBookshelfRequest(val pageNum: Int, val pageSize: Int)
