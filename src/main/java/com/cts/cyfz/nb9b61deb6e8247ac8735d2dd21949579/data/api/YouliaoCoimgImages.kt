package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 有料图片详情请求
 */
data class YouliaoCoimgImages(val lyid: String)
