package com.cts.cyfz.app.data.model.remote

/**
 * 会员套餐
 */
data class VIPCenterListData(
    val title: String? = null,
    val price: String? = null,
    val originalPrice: String? = null,
    val memberPackageType: Int = 0
)
