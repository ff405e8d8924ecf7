package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 会员章节解锁查询请求
 */
data class QueryMemberChapterUnlockRequest(val chapterId: String, val comicId: String)
