package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 版本更新请求
 */
data class VersionUpdateRequest(
    val versionCode: String,
    val versionName: String,
    val type: Int,
    val platform: String
)
