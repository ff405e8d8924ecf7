package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 首页漫画搜索请求
 */
data class HomeComicSearchRequest(val txt: String)
