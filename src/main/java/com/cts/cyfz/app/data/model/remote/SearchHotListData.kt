package com.cts.cyfz.app.data.model.remote

/**
 * 热搜
 */
data class SearchHotListData(
    val id: String? = null,
    val name: String? = null
)
