/*
 * Declares the Retrofit endpoints for membership purchases: recharge messages, the member price
 * list, payment methods, starting a payment, querying its result and reporting a failed start.
 * Each method's trailing Continuation makes Retrofit treat it as a Kotlin suspending call
 * returning Object. Every reply is a Response around BaseResponse.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.PaymentData;
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData;
import com.cts.cyfz.app.data.model.remote.RechargeMessageListData;
import com.cts.cyfz.app.data.model.remote.VIPCenterListData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * Only getRechargeMessageList posts without a body, and each other method sends its own request
 * type. The server route, not the Java name, decides the endpoint. For example,
 * initiationOfPayment hits the plural vip/initiationOfPayments and getMemberPriceList hits the V3
 * path. queryPaymentResult and startPaymentFailed receive only a String body.
 */
public interface VipApiService {

    // 获取充值信息列表
    @POST("vip/getRechargeMessageList")
    @Nullable
    Object getRechargeMessageList(@NonNull Continuation<? super Response<BaseResponse<List<RechargeMessageListData>>>> continuation);

    // 获取会员价格列表
    @POST("vip/getMemberPriceListV3")
    @Nullable
    Object getMemberPriceList(@Body @NonNull MemberPriceListRequest request,
            @NonNull Continuation<? super Response<BaseResponse<List<VIPCenterListData>>>> continuation);

    // 获取支付方式列表
    @POST("vip/getPaymentMethod")
    @Nullable
    Object getPaymentMethod(@Body @NonNull PaymentMethodRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<List<PaymentMethodListData>>>> continuation);

    // 发起支付
    @POST("vip/initiationOfPayments")
    @Nullable
    Object initiationOfPayment(@Body @NonNull InitiationOfPaymentRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<PaymentData>>> continuation);

    // 查询支付结果
    @POST("vip/queryPaymentResult")
    @Nullable
    Object queryPaymentResult(@Body @NonNull QueryPatmentRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 发起支付失败
    @POST("vip/startPaymentFailed")
    @Nullable
    Object startPaymentFailed(@Body @NonNull StartPaymentFailedRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

}
