package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 弹幕列表请求
 */
data class BarrageListRequest(
    val chapterId: String,
    val comicId: String,
    val endTime: Int,
    val startTime: Int
)
