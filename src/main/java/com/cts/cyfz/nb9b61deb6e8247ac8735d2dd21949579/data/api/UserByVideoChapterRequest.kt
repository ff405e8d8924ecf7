package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 视频章节权限请求
 */
data class UserByVideoChapterRequest(val chapterId: String)
