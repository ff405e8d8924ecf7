package com.cts.cyfz.app.data.model.remote

/**
 * 青少年模式条目
 */
data class TeenagerItem(
    val name: String? = null,
    val imgH: String? = null,
    val serialize: String? = null,
    val classIdName: List<String> = emptyList()
)
