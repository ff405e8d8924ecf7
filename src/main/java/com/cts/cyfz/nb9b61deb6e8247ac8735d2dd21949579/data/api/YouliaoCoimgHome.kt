package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 有料图片首页请求
 */
data class YouliaoCoimgHome(
    val more: Int,
    val length: Int,
    val kind: String
)
