/*
 * Wraps the user endpoints: device login, user info read and update, product-source info, orders,
 * and phone verification, binding and unbinding. Each method builds a request object where the
 * endpoint takes one, runs the UserApiService call inside requestIO, and passes it through
 * handleResult. It returns checkResponse applied to the response's code, message and body. Calls
 * share only the lazily created service, and nothing is cached between them. Any order needed
 * between calls, such as requesting a code before binding, is left to the caller.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.CheckByOtherAccountRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.FindUserInfoRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.LoginRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ObtainVerificationCodeRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UpdateUserInfoRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserBindPhoneRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.ProductSourceInfo
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.LoginData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.OrderListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData

/**
 * 用户数据仓库
 */
class UserRepository : BaseRepository() {
    /**
     * Created on first use, once per repository instance; MainActivity builds a fresh
     * UserRepository each time it runs, so each run creates its own service.
     */
    val apiService: UserApiService by lazy { RetrofitConfig.createService(UserApiService::class.java) }

    /**
     * 按设备身份登录
     */
    suspend fun loginByIdentity(oaid: String, umid: String, deviceId: String): LoginData {
        // All three identifiers are passed through unchecked; MainActivity substitutes empty
        // strings when an identifier is missing, and those are sent as they are.
        val request = LoginRequest(oaid, umid, deviceId)
        val response = handleResult(requestIO { apiService.loginByIdentity(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 产品来源信息
     */
    suspend fun fetchProductSourceInfo(): ProductSourceInfo {
        // No request object is sent for this endpoint.
        val response = handleResult(requestIO { apiService.fetchProductSourceInfo() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 查询用户信息
     */
    suspend fun findUserInfo(): UserInfoData {
        // FindUserInfoRequest is built with no arguments, so the caller does not name which user
        // is read.
        val request = FindUserInfoRequest()
        val response = handleResult(requestIO { apiService.findUserInfo(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 修改用户信息
     */
    suspend fun updateUserInfo(name: String, gender: String): String {
        // Name and gender are sent as given, with no trimming or validation here.
        val request = UpdateUserInfoRequest(name, gender)
        val response = handleResult(requestIO { apiService.updateUserInfo(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 订单列表
     */
    suspend fun underTheNameOfTheOrder(): List<OrderListData> {
        // Takes no parameters and sends no request object; the list type comes from the declared
        // return type.
        val response = handleResult(requestIO { apiService.underTheNameOfTheOrder() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 获取验证码
     */
    suspend fun obtainVerificationCode(phone: String): String {
        // Only the phone is sent here; the code later passed to userBindPhone or unbindPhoneNumber
        // comes from the caller, not from this result.
        val request = ObtainVerificationCodeRequest(phone)
        val response = handleResult(requestIO { apiService.obtainVerificationCode(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 手机号是否已被其他账号绑定
     */
    suspend fun checkPhoneNumberBoundByOtherAccount(phone: String): String {
        // The answer comes back as the String produced by checkResponse; this method does not turn
        // it into a boolean.
        val request = CheckByOtherAccountRequest(phone)
        val response = handleResult(requestIO { apiService.checkPhoneNumberBoundByOtherAccount(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 绑定手机号
     */
    suspend fun userBindPhone(phone: String, code: String): String {
        val request = UserBindPhoneRequest(phone, code)
        val response = handleResult(requestIO { apiService.userBindPhone(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 解绑手机号
     */
    suspend fun unbindPhoneNumber(phone: String, code: String): String {
        // Unbinding reuses the bind request type, so both calls send the same phone and code
        // fields and differ only in the service method called.
        val request = UserBindPhoneRequest(phone, code)
        val response = handleResult(requestIO { apiService.unbindPhoneNumber(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
