package com.cts.cyfz.app.data.model.remote

/**
 * 首页模块
 */
data class ComicModuleListData(
    val list: List<ComicData> = emptyList()
)
