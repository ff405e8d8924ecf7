package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.book

import com.cts.cyfz.app.data.model.remote.NovelData

/**
 * 小说首页
 */
data class NovelHomeData(
    val list: List<NovelData> = emptyList()
)
