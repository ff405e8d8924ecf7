package com.cts.cyfz.app.data.model.remote

/**
 * 首页排行榜
 */
data class ComicChartListData(
    val list: List<ComicData> = emptyList()
)
