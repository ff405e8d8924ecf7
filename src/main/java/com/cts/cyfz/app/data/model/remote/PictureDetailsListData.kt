package com.cts.cyfz.app.data.model.remote

/**
 * 图片详情
 */
data class PictureDetailsListData(
    val list: List<String> = emptyList()
)
