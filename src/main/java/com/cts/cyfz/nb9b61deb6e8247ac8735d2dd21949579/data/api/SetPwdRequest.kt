package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 设置密码请求
 */
data class SetPwdRequest(val pwd: String, val cspwd: String)
