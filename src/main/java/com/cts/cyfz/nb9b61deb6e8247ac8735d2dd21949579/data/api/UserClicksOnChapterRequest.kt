package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 点击章节请求
 */
data class UserClicksOnChapterRequest(val chapterId: String, val comicId: String)
