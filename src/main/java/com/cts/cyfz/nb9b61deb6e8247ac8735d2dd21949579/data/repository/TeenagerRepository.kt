/*
 * Wraps the teenager endpoints of a Retrofit service. Each suspend method builds a request object
 * from its arguments, runs the call inside requestIO, and passes the outcome through handleResult.
 * It then hands the Retrofit response's code, message and body to checkResponse, whose return
 * becomes the method's result. All four methods share one service instance.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.SetPwdRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.TeenagerApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.TeenagerPageByNameRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.VerificationCodeRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.TeenagerDetailsData
import com.cts.cyfz.app.data.model.remote.TeenagerMainData

class TeenagerRepository : BaseRepository() {
    
    /**
     * Created lazily on first use, so RetrofitConfig is not touched until a request is made;
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val service: TeenagerApiService by lazy {
        RetrofitConfig.createService(TeenagerApiService::class.java)
    }
    
    /**
     * 设置密码
     */
    suspend fun setPwd(pwd: String, cspwd: String): Boolean {
        val request = SetPwdRequest(pwd, cspwd)
        val result = requestIO {
            service.setPwd(request)
        }
        val response = handleResult(result)
        // The same checkResponse call yields a Boolean here and typed data below, so its result
        // type follows each method's declared return type.
        return checkResponse(response.code(), response.message(), response.body())
    }
    
    /**
     * 验证码
     */
    suspend fun verificationCode(password: String, pwd: String): Boolean {
        val request =
            VerificationCodeRequest(password, pwd)
        val result = requestIO {
            service.verificationCode(request)
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }
    
    /**
     * 根据名称分页查询少年
     */
    suspend fun teenagerPageByName(name: String, pageNum: Int, pageSize: Int): TeenagerDetailsData {
        val request = TeenagerPageByNameRequest(name, pageNum, pageSize)
        val result = requestIO {
            service.teenagerPageByName(request)
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }
    
    /**
     * 查询用户名下所有少年
     */
    suspend fun teenagerList(): List<TeenagerMainData> {
        // Unlike the other methods, this one builds no request object, since the listing takes no
        // arguments.
        val result = requestIO {
            service.teenagerList()
        }
        val response = handleResult(result)
        return checkResponse(response.code(), response.message(), response.body())
    }
}
