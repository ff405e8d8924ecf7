package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.ComicChartListData;
import com.cts.cyfz.app.data.model.remote.ComicData;
import com.cts.cyfz.app.data.model.remote.ComicModuleListData;
import com.cts.cyfz.app.data.model.remote.ComicTotalListData;
import com.cts.cyfz.app.data.model.remote.SearchHotListData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 首页相关接口
 */
public interface HomeApiService {

    // 首页轮播
    @POST("home/getHomeRotatingData")
    @Nullable
    Object getHomeRotatingData(@Body @NonNull HomeDisplayRequest request, @NonNull Continuation<? super Response<BaseResponse<List<ComicData>>>> continuation);

    // 首页瀑布流
    @POST("home/getHomeWaterfallFlow")
    @Nullable
    Object getHomeWaterfallFlow(@Body @NonNull HomeWaterfallFlowRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicTotalListData>>> continuation);

    // 排行榜
    @POST("home/getMangaRankingList")
    @Nullable
    Object getMangaRankingList(@Body @NonNull HomeDisplayRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicChartListData>>> continuation);

    // 模块数据
    @POST("home/getModuleData")
    @Nullable
    Object getModuleData(@Body @NonNull HomeDisplayRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicModuleListData>>> continuation);

    // 热搜榜单
    @POST("home/getHomeSearchRanking")
    @Nullable
    Object getHomeSearchRanking(@NonNull Continuation<? super Response<BaseResponse<List<SearchHotListData>>>> continuation);

    // 关键字搜索漫画
    @POST("home/getHomeComicSearch")
    @Nullable
    Object getHomeComicSearch(@Body @NonNull HomeComicSearchRequest request, @NonNull Continuation<? super Response<BaseResponse<List<ComicData>>>> continuation);
}
