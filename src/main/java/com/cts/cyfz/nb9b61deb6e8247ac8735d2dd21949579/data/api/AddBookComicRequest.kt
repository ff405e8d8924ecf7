package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 小说 id 请求
 */
data class AddBookComicRequest(val bookId: String)
