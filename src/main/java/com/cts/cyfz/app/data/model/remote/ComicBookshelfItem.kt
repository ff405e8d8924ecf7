package com.cts.cyfz.app.data.model.remote

/**
 * 书架中的漫画
 */
data class ComicBookshelfItem(
    val name: String? = null,
    val imgH: String? = null,
    val imgW: String? = null,
    var select: Boolean? = false
)
