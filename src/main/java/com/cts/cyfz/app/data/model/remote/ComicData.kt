package com.cts.cyfz.app.data.model.remote

/**
 * 漫画
 */
data class ComicData(
    val id: String? = null,
    val name: String? = null,
    val imgH: String? = null,
    val imgW: String? = null,
    val author: String? = null,
    val notice: String? = null,
    val serialize: String? = null,
    val classId: List<String> = emptyList(),
    var select: Boolean = false
)
