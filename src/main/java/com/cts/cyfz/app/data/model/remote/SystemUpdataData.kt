package com.cts.cyfz.app.data.model.remote

/**
 * 版本更新
 */
data class SystemUpdataData(
    val versionName: String? = null,
    val url: String? = null
)
