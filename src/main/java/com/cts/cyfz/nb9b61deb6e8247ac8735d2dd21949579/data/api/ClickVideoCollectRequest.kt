package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 视频 id 请求
 */
data class ClickVideoCollectRequest(val videoId: String)
