package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 服务器回调请求
 */
data class ServerCallbackRequest(val type: String, val msgData: String)
