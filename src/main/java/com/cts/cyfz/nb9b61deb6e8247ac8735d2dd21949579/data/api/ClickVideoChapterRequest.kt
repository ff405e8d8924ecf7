package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 视频章节请求
 */
data class ClickVideoChapterRequest(val videoId: String, val chapterId: String)
