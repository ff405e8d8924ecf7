package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.BarrageListData;
import com.cts.cyfz.app.data.model.remote.ChapterModuleItem;
import com.cts.cyfz.app.data.model.remote.ComicBookshelfData;
import com.cts.cyfz.app.data.model.remote.ComicData;
import com.cts.cyfz.app.data.model.remote.ComicDetailsData;
import com.cts.cyfz.app.data.model.remote.ComicDetailsPagerData;
import com.cts.cyfz.app.data.model.remote.ComicTotalListData;
import com.cts.cyfz.app.data.model.remote.ClassificationLabelData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 漫画相关接口
 */
public interface ComicApiService {

    // 分类标签列表
    @POST("comic/classification")
    @Nullable
    Object classification(@NonNull Continuation<? super Response<BaseResponse<List<ClassificationLabelData>>>> continuation);

    // 分类分页
    @POST("comic/classificationPage")
    @Nullable
    Object classificationPage(@Body @NonNull ClassificationPageRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicTotalListData>>> continuation);

    // 排行榜
    @POST("comic/comicMangaRanking")
    @Nullable
    Object comicMangaRanking(@Body @NonNull ComicMangaRankingRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicTotalListData>>> continuation);

    // 阅读记录开始
    @POST("comic/userReadingRecordStart")
    @Nullable
    Object userReadingRecordStart(@Body @NonNull AddComicCollectRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 阅读记录结束
    @POST("comic/userReadingRecordEnd")
    @Nullable
    Object userReadingRecordEnd(@Body @NonNull UserReadingRecordEndRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 添加收藏
    @POST("comic/addComicCollect")
    @Nullable
    Object addComicCollect(@Body @NonNull AddComicCollectRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 删除书架漫画
    @POST("comic/delComicShelf")
    @Nullable
    Object delComicShelf(@Body @NonNull DelComicShelfRequest request, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    // 取消收藏
    @POST("comic/deleteComicCollect")
    @Nullable
    Object deleteComicCollect(@Body @NonNull DeleteComicCollectRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 收藏列表
    @POST("comic/findComicCollect")
    @Nullable
    Object findComicCollect(@Body @NonNull FindComicCollectRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicTotalListData>>> continuation);

    // 书架列表
    @POST("comic/findComicShelf")
    @Nullable
    Object findComicShelf(@Body @NonNull ComicBookshelfRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicBookshelfData>>> continuation);

    // 章节阅读权限
    @POST("comic/userByComicChapter")
    @Nullable
    Object userByComicChapter(@Body @NonNull UserReadingRecordStartRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 详情页推荐
    @POST("comic/comicDetailPageRecommendation")
    @Nullable
    Object comicDetailPageRecommendation(@Body @NonNull ComicDetailPageRecommendationRequest request, @NonNull Continuation<? super Response<BaseResponse<List<ComicData>>>> continuation);

    // 点击漫画详情
    @POST("comic/getComicUserClicksOnComic")
    @Nullable
    Object getComicUserClicksOnComic(@Body @NonNull UserClicksOnComicRequest request, @NonNull Continuation<? super Response<BaseResponse<ComicDetailsData>>> continuation);

    // 点击章节
    @POST("comic/userClicksOnChapter")
    @Nullable
    Object userClicksOnChapter(@Body @NonNull UserClicksOnChapterRequest request, @NonNull Continuation<? super Response<BaseResponse<List<ComicDetailsPagerData>>>> continuation);

    // 弹幕列表
    @POST("comic/getBarrageList")
    @Nullable
    Object getBarrageList(@Body @NonNull BarrageListRequest request, @NonNull Continuation<? super Response<BaseResponse<List<BarrageListData>>>> continuation);

    // 发送弹幕
    @POST("comic/sendBarrage")
    @Nullable
    Object sendBarrage(@Body @NonNull SendBarrageRequest request, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    // 按性别推荐
    @POST("comic/comicDetailPageRecommendationSex")
    @Nullable
    Object comicDetailPageRecommendationSex(@Body @NonNull RecommendRequest request, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    // 章节配置
    @POST("comic/getChapterConfig")
    @Nullable
    Object getChapterConfig(@Body @NonNull ChapterConfigRequest request, @NonNull Continuation<? super Response<BaseResponse<ChapterModuleItem>>> continuation);

    // 会员章节解锁查询
    @POST("comic/queryMemberChapterUnlock")
    @Nullable
    Object queryMemberChapterUnlock(@Body @NonNull QueryMemberChapterUnlockRequest request, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    // 会员点击章节
    @POST("comic/menberUserClicksOnChapter")
    @Nullable
    Object menberUserClicksOnChapter(@Body @NonNull MenberUserClicksOnChapterRequest request, @NonNull Continuation<? super Response<BaseResponse<List<ComicDetailsPagerData>>>> continuation);
}
