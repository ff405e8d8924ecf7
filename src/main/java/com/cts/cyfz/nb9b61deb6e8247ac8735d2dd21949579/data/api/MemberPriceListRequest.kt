package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 会员价格列表请求
 */
class MemberPriceListRequest
