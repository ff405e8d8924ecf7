package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user

/**
 * 登录结果
 */
data class LoginData(
    val token: String? = null
)
