package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 领取权益请求
 */
data class DrawEquityRequest(val equityId: String)
