package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 获取验证码请求
 */
data class ObtainVerificationCodeRequest(val phone: String)
