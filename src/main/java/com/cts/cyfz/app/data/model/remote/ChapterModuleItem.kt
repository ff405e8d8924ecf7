package com.cts.cyfz.app.data.model.remote

/**
 * 章节配置项
 */
data class ChapterModuleItem(
    val content: String? = null,
    val degreeFreedom: String? = null
)
