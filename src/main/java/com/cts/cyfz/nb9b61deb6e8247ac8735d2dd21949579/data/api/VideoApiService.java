/*
 * Declares the Retrofit endpoints for video features. These cover the home list, the shelf,
 * collect and general lists, details and chapters, favorites, the chapter permission check,
 * reading records and keyword search. Each method posts to a relative path. Its trailing
 * Continuation parameter makes Retrofit handle it as a Kotlin suspending call, whose Object return
 * is either the result or the coroutine suspension marker. Each reply arrives as a retrofit2
 * Response wrapping BaseResponse, so callers get both the HTTP status and the parsed body.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.VideoData;
import com.cts.cyfz.app.data.model.remote.VideoData1;
import com.cts.cyfz.app.data.model.remote.VideoDetailsChapterListData;
import com.cts.cyfz.app.data.model.remote.VideoDetailsData;
import com.cts.cyfz.app.data.model.remote.VideoTotalListData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

public interface VideoApiService {

    // 视频-贡票视频首页列表
    @POST("video/videoHome")
    @Nullable
    Object videoHomeList(@NonNull Continuation<? super Response<BaseResponse<List<VideoData>>>> continuation);

    // 视频-查询书架
    @POST("video/findShelfList")
    @Nullable
    Object findShelfList(@Body @NonNull FindVideoListRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<VideoTotalListData>>> continuation);

    // 视频-收藏列表
    @POST("video/findVideoCollectList")
    @Nullable
    Object getFindVideoCollectList(@Body @NonNull FindVideoListRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<VideoTotalListData>>> continuation);

    // 视频-列表
    @POST("video/findVideoList")
    @Nullable
    Object getFindVideoList(@Body @NonNull FindVideoListRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<VideoTotalListData>>> continuation);

    // 视频-点击视频详情
    @POST("video/clickVideo")
    @Nullable
    Object clickVideo(@Body @NonNull ClickVideoCollectRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<VideoDetailsData>>> continuation);

    // 视频-点击视频详情章节列表
    @POST("video/clickVideoChapter")
    @Nullable
    Object clickVideoChapter(@Body @NonNull ClickVideoChapterRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<VideoDetailsChapterListData>>> continuation);

    // 视频-收藏点击
    @POST("video/clickVideoCollect")
    @Nullable
    Object clickVideoCollect(@Body @NonNull ClickVideoCollectRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 视频-删除收藏
    @POST("video/videoDeleteFavorites")
    @Nullable
    Object videoDeleteFavorites(@Body @NonNull VideoDeleteFavoritesRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 视频-验证章节权限
    @POST("video/userByVideoChapter")
    @Nullable
    Object userByVideoChapter(@Body @NonNull UserByVideoChapterRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    // 视频-阅读记录结束
    @POST("video/userVideoReadingRecordEnd")
    @Nullable
    Object userVideoReadingRecordEnd(@Body @NonNull UserVideoReadingRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 视频-阅读记录开始
    @POST("video/userVideoReadingRecordStart")
    @Nullable
    Object userVideoReadingRecordStart(@Body @NonNull ClickVideoCollectRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 视频-关键字查询
    @POST("video/videoSearchFor")
    @Nullable
    Object videoSearchFor(@Body @NonNull VideoSearchForRequest requestBody,
            @NonNull Continuation<? super Response<BaseResponse<List<VideoData1>>>> continuation);

}
