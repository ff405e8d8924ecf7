package com.cts.cyfz.app.data.model.remote

/**
 * 会员分类漫画
 */
data class MemberComicListData(
    val comicName: String? = null,
    val imgH: String? = null,
    val classIdName: List<String> = emptyList()
)
