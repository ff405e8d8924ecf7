package com.cts.cyfz.app.data.model.remote

/**
 * 视频详情
 */
data class VideoDetailsData(
    val id: String? = null,
    val name: String? = null,
    val img: String? = null,
    val chapterList: List<VideoPlayData> = emptyList()
)
