/*
 * Declares the teenager-mode endpoints as Retrofit suspending calls, each resuming with a Response
 * around a BaseResponse so that HTTP errors reach the caller as values. The list and name-based
 * lookups return content data, while setPwd and verificationCode report only a Boolean.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.TeenagerDetailsData;
import com.cts.cyfz.app.data.model.remote.TeenagerMainData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 青少年模式相关数据接口
 */
public interface TeenagerApiService {
    /**
     * Goes out as a POST with an empty body and returns a list of TeenagerMainData.
     */
    @POST("teenager/list")
    @Nullable
    Object teenagerList(@NonNull Continuation<? super Response<BaseResponse<List<TeenagerMainData>>>> continuation);

    @POST("teenager/pageByName")
    @Nullable
    Object teenagerPageByName(@Body @NonNull TeenagerPageByNameRequest teenagerPageByNameRequest, @NonNull Continuation<? super Response<BaseResponse<TeenagerDetailsData>>> continuation);

    /**
     * setPwd and verificationCode both carry their outcome as a Boolean inside BaseResponse, so
     * the caller reads the flag from the payload as well as checking the HTTP status.
     */
    @POST("teenager/setPwd")
    @Nullable
    Object setPwd(@Body @NonNull SetPwdRequest setPwdRequest, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    @POST("teenager/verificationCode")
    @Nullable
    Object verificationCode(@Body @NonNull VerificationCodeRequest verificationCodeRequest, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);
}
