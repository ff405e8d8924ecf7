package com.cts.cyfz.app.data.model.remote

/**
 * 漫画详情
 */
data class ComicDetailsData(
    val id: String? = null,
    val name: String? = null,
    val imgH: String? = null,
    val author: String? = null,
    val notice: String? = null,
    val chapterList: List<ComicChapter> = emptyList()
)
