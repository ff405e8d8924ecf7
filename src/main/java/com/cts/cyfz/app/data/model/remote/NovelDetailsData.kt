package com.cts.cyfz.app.data.model.remote

/**
 * 小说详情
 */
data class NovelDetailsData(
    val bookChapter: List<NovelCatalogueChapter>? = emptyList()
)
