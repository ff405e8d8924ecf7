package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user

/**
 * 用户信息
 */
data class UserInfoData(
    val id: String = "",
    val name: String? = null,
    val gender: String? = null,
    val phone: String? = null
)
