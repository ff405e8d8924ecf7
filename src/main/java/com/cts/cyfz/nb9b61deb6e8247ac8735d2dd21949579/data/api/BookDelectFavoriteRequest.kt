package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 删除小说收藏请求
 */
data class BookDelectFavoriteRequest(val bookIdList: String)
