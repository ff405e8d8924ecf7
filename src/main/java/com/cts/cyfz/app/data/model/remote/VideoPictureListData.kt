package com.cts.cyfz.app.data.model.remote

/**
 * 有料图片首页
 */
data class VideoPictureListData(
    val list: List<VideoData> = emptyList()
)
