package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 视频分页请求
 */
data class FindVideoListRequest(val page: Int, val size: Int)
