package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 会员漫画列表请求
 */
data class MemberComicListRequest(
    val pageNum: Int,
    val pageSize: Int,
    val classId: String,
    val serialize: String,
    val sort: String
)
