package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 广告相关接口
 */
public interface AdApiService {

    // 同步广告记录
    @POST("ad/syncAdRecord")
    @Nullable
    Object syncAdRecord(@Body @NonNull SyncAdRecordRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 服务器回调
    @POST("ad/serverCallback")
    @Nullable
    Object serverCallback(@Body @NonNull ServerCallbackRequest request, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    // 广告信息上报
    @POST("ad/loadAdInfo")
    @Nullable
    Object loadAdInfo(@Body @NonNull AdInfoRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);
}
