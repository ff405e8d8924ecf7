package com.cts.cyfz.app.data.model.remote

/**
 * 视频
 */
data class VideoData(
    val id: String? = null,
    val name: String? = null,
    val img: String? = null
)
