package com.cts.cyfz.app.data.model.remote

/**
 * 小说分类标签
 */
data class NovelClassLabelListData(
    val id: String? = null,
    val name: String? = null
)
