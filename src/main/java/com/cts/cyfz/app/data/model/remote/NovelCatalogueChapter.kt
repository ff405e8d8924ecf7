package com.cts.cyfz.app.data.model.remote

/**
 * 小说目录章节
 */
data class NovelCatalogueChapter(
    val name: String? = null,
    val vip: Boolean = false
)
