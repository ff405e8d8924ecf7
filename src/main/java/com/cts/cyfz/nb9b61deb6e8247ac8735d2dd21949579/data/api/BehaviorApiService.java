package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 用户行为接口
 */
public interface BehaviorApiService {

    // 新增用户行为
    @POST("behavior/add")
    @Nullable
    Object addBehavior(@Body @NonNull BehaviorAddRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);
}
