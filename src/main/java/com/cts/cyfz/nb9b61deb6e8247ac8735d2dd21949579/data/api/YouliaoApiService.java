/*
 * Declares two suspending Retrofit POST endpoints under youliao/. The coimgHome list returns
 * VideoPictureListData, and the coimgImages details call returns PictureDetailsListData.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.PictureDetailsListData;
import com.cts.cyfz.app.data.model.remote.VideoPictureListData;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * The request bodies use classes named after their endpoints, YouliaoCoimgHome and
 * YouliaoCoimgImages, rather than a Request suffix.
 */
public interface YouliaoApiService {

    // 有料-贡票图片首页列表
    @POST("youliao/coimgHome")
    @Nullable
    Object youliaoCoimgHome(@Body @NonNull YouliaoCoimgHome requestBody,
            @NonNull Continuation<? super Response<BaseResponse<VideoPictureListData>>> continuation);

    // 有料-贡票图片详情
    @POST("youliao/coimgImages")
    @Nullable
    Object youliaoCoimgImages(@Body @NonNull YouliaoCoimgImages requestBody,
            @NonNull Continuation<? super Response<BaseResponse<PictureDetailsListData>>> continuation);

}
