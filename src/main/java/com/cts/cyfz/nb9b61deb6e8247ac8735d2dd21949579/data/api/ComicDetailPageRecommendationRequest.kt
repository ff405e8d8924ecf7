package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 漫画详情页推荐请求
 */
data class ComicDetailPageRecommendationRequest(val comicId: String)
