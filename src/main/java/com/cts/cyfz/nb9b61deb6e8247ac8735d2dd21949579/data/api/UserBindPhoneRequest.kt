package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 绑定、解绑手机号请求
 */
data class UserBindPhoneRequest(val phone: String, val code: String)
