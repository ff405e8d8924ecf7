package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api

/**
 * 关闭版本更新请求
 */
class CloseVersionUpdateRequest
