package com.cts.cyfz.app.data.model.remote

/**
 * 漫画书架分页
 */
data class ComicBookshelfData(
    val list: MutableList<ComicBookshelfItem>? = mutableListOf()
)
