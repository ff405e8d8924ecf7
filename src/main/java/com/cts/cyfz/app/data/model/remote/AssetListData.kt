package com.cts.cyfz.app.data.model.remote

/**
 * 装扮资产
 */
data class AssetListData(
    val userAssetId: Long = 0,
    val assetName: String? = null,
    val img: String? = null,
    val remark: String? = null,
    val unlock: Int = 0,
    var useDress: Int = 0
)
