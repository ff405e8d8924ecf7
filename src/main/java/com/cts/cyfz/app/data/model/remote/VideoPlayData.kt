package com.cts.cyfz.app.data.model.remote

/**
 * 视频剧集
 */
data class VideoPlayData(
    val id: String? = null,
    val name: String? = null,
    val vip: Boolean? = false
)
