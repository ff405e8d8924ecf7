package com.cts.cyfz.app.data.model.remote

/**
 * 视频搜索结果
 */
data class VideoData1(
    val id: String? = null,
    val name: String? = null,
    val img: String? = null
)
