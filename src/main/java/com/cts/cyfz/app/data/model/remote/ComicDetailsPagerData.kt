package com.cts.cyfz.app.data.model.remote

/**
 * 章节内容页
 */
data class ComicDetailsPagerData(
    val img: String? = null
)
