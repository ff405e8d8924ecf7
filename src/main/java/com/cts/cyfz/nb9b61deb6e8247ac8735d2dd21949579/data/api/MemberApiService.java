package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.AssetListData;
import com.cts.cyfz.app.data.model.remote.EquitiesListData;
import com.cts.cyfz.app.data.model.remote.MemberComicListData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 会员权益相关接口
 */
public interface MemberApiService {

    // 已拥有权益列表
    @POST("member/assetList")
    @Nullable
    Object assetList(@Body @NonNull AssetListRequest request, @NonNull Continuation<? super Response<BaseResponse<List<AssetListData>>>> continuation);

    // 使用权益
    @POST("member/useToAsset")
    @Nullable
    Object useToAsset(@Body @NonNull UseToAssetRequest request, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    // 权益列表
    @POST("member/equitiesList")
    @Nullable
    Object equitiesList(@Body @NonNull EquitiesListRequest request, @NonNull Continuation<? super Response<BaseResponse<List<EquitiesListData>>>> continuation);

    // 领取权益
    @POST("member/drawEquity")
    @Nullable
    Object drawEquity(@Body @NonNull DrawEquityRequest request, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    // 会员漫画列表
    @POST("member/memberComicList")
    @Nullable
    Object memberComicList(@Body @NonNull MemberComicListRequest request, @NonNull Continuation<? super Response<BaseResponse<List<MemberComicListData>>>> continuation);
}
