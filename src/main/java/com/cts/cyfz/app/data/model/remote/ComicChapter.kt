package com.cts.cyfz.app.data.model.remote

/**
 * 漫画章节
 */
data class ComicChapter(
    val id: String? = null,
    val chapterName: String? = null,
    val vip: Boolean = false
)
