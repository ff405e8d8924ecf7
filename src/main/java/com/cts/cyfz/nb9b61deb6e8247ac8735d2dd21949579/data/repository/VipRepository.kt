/*
 * Wraps the member and payment endpoints: recharge messages, member prices, payment methods,
 * starting a payment, querying its result and reporting a failed start. Each method builds a
 * request where one is needed, runs the VipApiService call inside requestIO, and passes it through
 * handleResult. It returns checkResponse applied to the response's code, message and body. Apart
 * from the lazily created service, nothing is stored, so the order id from initiationOfPayment
 * must be kept by the caller for the query and failure calls.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.VipApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.InitiationOfPaymentRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.MemberPriceListRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.PaymentMethodRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.QueryPatmentRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.StartPaymentFailedRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData
import com.cts.cyfz.app.data.model.remote.RechargeMessageListData
import com.cts.cyfz.app.data.model.remote.VIPCenterListData

/**
 * 会员与支付数据仓库
 */
class VipRepository : BaseRepository() {
    /**
     * Created by RetrofitConfig on first access and reused for every later call on this instance.
     */
    val apiService: VipApiService by lazy { RetrofitConfig.createService(VipApiService::class.java) }

    /**
     * 充值信息列表
     */
    suspend fun getRechargeMessageList(): List<RechargeMessageListData> {
        // No request object is sent for the recharge message list.
        val response = handleResult(requestIO { apiService.getRechargeMessageList() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 会员价格列表
     */
    suspend fun getMemberPriceList(): List<VIPCenterListData> {
        // MemberPriceListRequest is built with no arguments.
        val request = MemberPriceListRequest()
        val response = handleResult(requestIO { apiService.getMemberPriceList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 支付方式列表
     */
    suspend fun getPaymentMethod(versionNumber: String): List<PaymentMethodListData> {
        // versionNumber is the only input, sent unchanged.
        val request = PaymentMethodRequest(versionNumber)
        val response = handleResult(requestIO { apiService.getPaymentMethod(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 发起支付
     */
    suspend fun initiationOfPayment(
        methodId: String,
        priceId: String,
        purchaseSource: String,
        sourceId: String,
        versionCode: String
    ): PaymentData {
        // All five arguments are Strings passed by position, so swapping two at a call site still
        // compiles but sends the wrong fields.
        val request = InitiationOfPaymentRequest(methodId, priceId, purchaseSource, sourceId, versionCode)
        val response = handleResult(requestIO { apiService.initiationOfPayment(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 查询支付结果
     */
    suspend fun queryPaymentResult(orderId: String): String {
        val request = QueryPatmentRequest(orderId)
        val response = handleResult(requestIO { apiService.queryPaymentResult(request) })
        // The result is returned as a String; this method does not interpret it as paid or unpaid.
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 上报支付失败
     */
    suspend fun startPaymentFailed(orderId: String, status: String): String {
        // orderId and status are both sent unchanged; status is a free String, with no check
        // against a fixed set here.
        val request = StartPaymentFailedRequest(orderId, status)
        val response = handleResult(requestIO { apiService.startPaymentFailed(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
