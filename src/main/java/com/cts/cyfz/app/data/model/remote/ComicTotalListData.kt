package com.cts.cyfz.app.data.model.remote

/**
 * 漫画分页
 */
data class ComicTotalListData(
    val list: List<ComicData> = emptyList()
)
