/*
 * requestIO moves a suspend call onto Dispatchers.IO. checkResponse turns a response into its data
 * or an ApiException.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base

import com.cts.cyfz.app.data.model.remote.BaseResponse
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 仓库基类
 */
open class BaseRepository {

    /**
     * 在 IO 线程执行请求
     */
    suspend fun <T> requestIO(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * 处理请求结果
     */
    fun <T> handleResult(response: T): T = response

    /**
     * 成功（code == 200）时返回 data，否则抛出 ApiException；没有响应体时用 HTTP 状态码和消息
     */
    fun <T> checkResponse(code: Int, message: String, body: BaseResponse<T>?): T {
        // With no body, the HTTP status code and message go into the exception.
        if (body == null) throw ApiException(code, message)
        // A body with code 404 throws ApiException(404, msg) even when the HTTP call itself
        // succeeded.
        if (body.code != 200) throw ApiException(body.code, body.msg)
        @Suppress("UNCHECKED_CAST")
        return body.data as T
    }
}
