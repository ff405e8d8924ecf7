package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 删除书架漫画请求
 */
data class DelComicShelfRequest(val ids: List<String>)
