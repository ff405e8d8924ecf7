package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 验证码请求
 */
data class VerificationCodeRequest(val password: String, val pwd: String)
