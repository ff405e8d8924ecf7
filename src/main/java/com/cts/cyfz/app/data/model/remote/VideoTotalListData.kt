package com.cts.cyfz.app.data.model.remote

/**
 * 视频分页
 */
data class VideoTotalListData(
    val list: List<VideoData> = emptyList()
)
