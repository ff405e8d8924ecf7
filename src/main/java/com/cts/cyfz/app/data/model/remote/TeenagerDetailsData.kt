package com.cts.cyfz.app.data.model.remote

/**
 * 青少年模式分页
 */
data class TeenagerDetailsData(
    val list: List<TeenagerItem> = emptyList()
)
