package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 错误日志上报请求
 */
data class UploadUserErrorLogsRequest(
    val errorLogs: String,
    val versionCode: String,
    val logLevel: String
)
