package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 取消漫画收藏请求
 */
data class DeleteComicCollectRequest(val comicId: String)
