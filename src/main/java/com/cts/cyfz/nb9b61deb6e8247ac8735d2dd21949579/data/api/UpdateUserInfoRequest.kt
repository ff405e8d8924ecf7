package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 修改用户信息请求
 */
data class UpdateUserInfoRequest(val name: String, val gender: String)
