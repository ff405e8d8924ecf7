/*
 * Reports app opening and closing, resource anomalies and error logs to the backend, and fetches
 * version-update data. Every method follows one path: it builds a request from its arguments, runs
 * the matching SystemApiService call inside requestIO, and passes the result through handleResult.
 * It then hands the response's code, message and body to checkResponse and returns that as the
 * method's declared type. The only state is the lazily built service, which is shared by all calls
 * on one repository instance.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.SystemApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.CloseAppRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ResourceAnomalyRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UploadUserErrorLogsRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.VersionUpdateRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.SystemUpdataData

/**
 * 系统数据仓库
 */
class SystemRepository : BaseRepository() {
    /**
     * Built by RetrofitConfig on first access only; Kotlin's default lazy is synchronized, so
     * concurrent first calls still create one service per repository.
     */
    val apiService: SystemApiService by lazy { RetrofitConfig.createService(SystemApiService::class.java) }

    /**
     * 打开应用上报
     */
    suspend fun openApp(): String {
        // Unlike the other reports, opening passes no request object to the service.
        val response = handleResult(requestIO { apiService.openApp() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 关闭应用上报
     */
    suspend fun closeApp(): String {
        // The request is built with no arguments, so nothing from the caller is sent.
        val request = CloseAppRequest()
        val response = handleResult(requestIO { apiService.closeApp(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 资源异常上报
     */
    suspend fun resourceAnomaly(resourceId: String, chapterId: String, types: String): String {
        val request = ResourceAnomalyRequest(resourceId, chapterId, types)
        val response = handleResult(requestIO { apiService.resourceAnomaly(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 错误日志上报
     */
    suspend fun uploadUserErrorLogs(
        errorLogs: String,
        versionCode: String,
        logLevel: String
    ): String {
        val request = UploadUserErrorLogsRequest(errorLogs, versionCode, logLevel)
        val response = handleResult(requestIO { apiService.uploadUserErrorLogs(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 版本更新检查
     */
    suspend fun versionUpdate(
        versionCode: String,
        versionName: String,
        type: Int,
        platform: String
    ): SystemUpdataData {
        val request = VersionUpdateRequest(versionCode, versionName, type, platform)
        val response = handleResult(requestIO { apiService.versionUpdate(request) })
        // The same checkResponse call yields SystemUpdataData here instead of String, so its
        // result type follows the method's declared return type.
        return checkResponse(response.code(), response.message(), response.body())
    }
}
