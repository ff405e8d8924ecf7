package com.cts.cyfz.app.data.model.remote

/**
 * 漫画分类标签
 */
data class ClassificationLabelData(
    val id: String? = null,
    val name: String? = null
)
