package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 设备身份登录请求
 */
data class LoginRequest(
    val oaid: String,
    val umid: String,
    val deviceId: String
)
