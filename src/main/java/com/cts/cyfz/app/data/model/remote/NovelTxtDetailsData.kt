package com.cts.cyfz.app.data.model.remote

/**
 * 小说章节详情
 */
data class NovelTxtDetailsData(
    val name: String? = null,
    val content: String? = null
)
