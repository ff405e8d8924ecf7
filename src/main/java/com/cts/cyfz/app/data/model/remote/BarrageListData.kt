package com.cts.cyfz.app.data.model.remote

/**
 * 弹幕
 */
data class BarrageListData(
    val content: String? = null,
    val time: Int = 0
)
