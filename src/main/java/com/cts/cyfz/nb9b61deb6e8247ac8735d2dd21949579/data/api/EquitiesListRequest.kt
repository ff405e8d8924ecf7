package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 权益列表请求
 */
data class EquitiesListRequest(val page: Int, val size: Int)
