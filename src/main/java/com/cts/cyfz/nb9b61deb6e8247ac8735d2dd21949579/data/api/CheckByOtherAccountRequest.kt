package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 手机号是否被其他账号绑定请求
 */
data class CheckByOtherAccountRequest(val phone: String)
