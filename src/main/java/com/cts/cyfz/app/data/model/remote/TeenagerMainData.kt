package com.cts.cyfz.app.data.model.remote

/**
 * 青少年模式栏目
 */
data class TeenagerMainData(
    val name: String? = null,
    val list: List<TeenagerItem> = emptyList()
)
