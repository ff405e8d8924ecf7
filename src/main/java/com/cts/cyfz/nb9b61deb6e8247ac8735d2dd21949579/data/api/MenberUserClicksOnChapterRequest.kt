package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 会员点击章节请求
 */
data class MenberUserClicksOnChapterRequest(
    val chapterId: String,
    val comicId: String,
    val orderBy: String
)
