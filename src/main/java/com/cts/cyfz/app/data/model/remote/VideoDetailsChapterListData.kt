package com.cts.cyfz.app.data.model.remote

/**
 * 视频章节详情
 */
data class VideoDetailsChapterListData(
    val url: String? = null
)
