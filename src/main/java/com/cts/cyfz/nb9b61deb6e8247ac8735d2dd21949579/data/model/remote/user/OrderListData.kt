package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user

/**
 * 订单
 */
data class OrderListData(
    val orderId: String? = null,
    val title: String? = null,
    val price: String? = null
)
