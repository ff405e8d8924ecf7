package com.cts.cyfz.app.data.model.remote

/**
 * 小说
 */
data class NovelData(
    val id: String? = null,
    val name: String? = null,
    val picH: String? = null,
    val author: String? = null,
    val content: String? = null,
    val tags: String? = null,
    val classId: String? = null,
    var select: Boolean = false
)
