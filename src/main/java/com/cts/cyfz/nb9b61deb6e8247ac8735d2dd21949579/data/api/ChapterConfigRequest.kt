package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

import com.cts.cyfz.app.data.model.remote.ChapterModuleItem

/**
 * 章节配置请求
 */
data class ChapterConfigRequest(
    val content: String,
    val degreeFreedom: String,
    val list: List<ChapterModuleItem>?
)
