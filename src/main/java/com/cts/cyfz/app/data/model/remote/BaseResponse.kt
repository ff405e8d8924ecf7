package com.cts.cyfz.app.data.model.remote

/**
 * 接口统一返回结构
 */
data class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
