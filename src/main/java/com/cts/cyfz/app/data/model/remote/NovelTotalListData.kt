package com.cts.cyfz.app.data.model.remote

/**
 * 小说分页
 */
data class NovelTotalListData(
    val list: MutableList<NovelData>? = mutableListOf()
)
