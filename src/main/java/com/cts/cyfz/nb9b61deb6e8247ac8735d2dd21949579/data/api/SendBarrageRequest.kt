package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 发送弹幕请求
 */
data class SendBarrageRequest(
    val chapterId: String,
    val comicId: String,
    val page: Int,
    val time: Int,
    val content: String,
    val color: String,
    val size: String,
    val style: String
)
