package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 首页瀑布流请求
 */
data class HomeWaterfallFlowRequest(
    val display: String,
    val pageNo: String,
    val pageSize: String
)
