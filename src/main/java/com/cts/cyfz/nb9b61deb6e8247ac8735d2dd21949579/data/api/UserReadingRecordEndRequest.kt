package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 阅读记录结束请求
 */
data class UserReadingRecordEndRequest(val comicId: String)
