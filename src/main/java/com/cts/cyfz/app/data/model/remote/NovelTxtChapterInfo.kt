package com.cts.cyfz.app.data.model.remote

/**
 * 阅读页章节正文
 */
data class NovelTxtChapterInfo(
    val name: String? = null,
    val content: String? = null
)
