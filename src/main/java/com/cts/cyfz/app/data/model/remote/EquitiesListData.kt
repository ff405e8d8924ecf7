package com.cts.cyfz.app.data.model.remote

/**
 * 权益
 */
data class EquitiesListData(
    val equityName: String? = null,
    val equityIcon: String? = null,
    val content: String? = null,
    val label: String? = null,
    val drawStatus: Int = 0
)
