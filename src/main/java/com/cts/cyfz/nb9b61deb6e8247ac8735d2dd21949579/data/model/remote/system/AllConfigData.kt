package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.system

/**
 * 全部配置
 */
class AllConfigData
