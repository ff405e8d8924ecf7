package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.system

/**
 * 初始系统信息
 */
class SystemInfoData
