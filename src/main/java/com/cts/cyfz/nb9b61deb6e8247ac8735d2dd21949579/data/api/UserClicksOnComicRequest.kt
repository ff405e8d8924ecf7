package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 点击漫画请求
 */
data class UserClicksOnComicRequest(val comicId: String, val chapterId: String)
