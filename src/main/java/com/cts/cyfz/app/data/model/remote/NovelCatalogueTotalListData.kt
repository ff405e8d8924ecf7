package com.cts.cyfz.app.data.model.remote

/**
 * 小说目录分页
 */
data class NovelCatalogueTotalListData(
    val list: List<NovelCatalogueChapter>? = emptyList()
)
