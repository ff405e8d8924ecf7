package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 漫画排行榜请求
 */
data class ComicMangaRankingRequest(
    val pageNum: Int,
    val pageSize: Int,
    val type: String,
    val rankingType: String
)
