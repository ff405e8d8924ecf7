/*
 * Wraps the comic endpoints of ComicApiService as suspend functions that return plain typed
 * results. Each method follows the same path: it packs its arguments into a request object, runs
 * the matching service call through requestIO, and passes the outcome to handleResult. It then
 * hands the response's status code, message and body to checkResponse, and whatever that returns
 * is the method's result. The only state the methods share is the lazily created service, so the
 * methods need no particular call order.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.AddComicCollectRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.BarrageListRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ChapterConfigRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ComicApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ComicBookshelfRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ClassificationPageRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ComicDetailPageRecommendationRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ComicMangaRankingRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.DelComicShelfRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.DeleteComicCollectRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.FindComicCollectRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.MenberUserClicksOnChapterRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.QueryMemberChapterUnlockRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.RecommendRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.SendBarrageRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserClicksOnChapterRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserClicksOnComicRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserReadingRecordEndRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserReadingRecordStartRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.BarrageListData
import com.cts.cyfz.app.data.model.remote.ChapterModuleItem
import com.cts.cyfz.app.data.model.remote.ComicBookshelfData
import com.cts.cyfz.app.data.model.remote.ClassificationLabelData
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.app.data.model.remote.ComicDetailsData
import com.cts.cyfz.app.data.model.remote.ComicDetailsPagerData
import com.cts.cyfz.app.data.model.remote.ComicTotalListData

class ComicRepository : BaseRepository() {
    /**
     * The default lazy mode synchronizes initialization, so RetrofitConfig.createService runs
     * once, on the first method call, and every later call reuses the same instance, even when
     * several coroutines make their first call at the same time.
     */
    val apiService: ComicApiService by lazy { RetrofitConfig.createService(ComicApiService::class.java) }

    /**
     * The only method here that sends no request object; the service call takes no arguments.
     */
    suspend fun classification(): List<ClassificationLabelData> {
        val response = handleResult(requestIO { apiService.classification() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun classificationPage(
        pageNum: Int,
        pageSize: Int,
        orderByDesc: String,
        orderByName: String,
        classId: String,
        title: String
    ): ComicTotalListData {
        // Arguments go in positionally, so this order must match ClassificationPageRequest's
        // constructor. All four String parameters share a type, and a swap would compile silently.
        val request = ClassificationPageRequest(pageNum, pageSize, orderByDesc, orderByName, classId, title)
        // requestIO runs the service call, and handleResult receives its result. The code,
        // message() and body() of that value are then read separately for checkResponse, and every
        // method in this class repeats this three-step chain unchanged.
        val response = handleResult(requestIO {
            apiService.classificationPage(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun comicMangaRanking(
        pageNum: Int,
        pageSize: Int,
        type: String,
        rankingType: String
    ): ComicTotalListData {
        // type comes before rankingType, and both are Strings, so only the argument position
        // matches them to ComicMangaRankingRequest's constructor.
        val request = ComicMangaRankingRequest(pageNum, pageSize, type, rankingType)
        val response = handleResult(requestIO {
            apiService.comicMangaRanking(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun userReadingRecordStart(comicId: String): String {
        val request = AddComicCollectRequest(comicId)
        val response = handleResult(requestIO {
            apiService.userReadingRecordStart(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun userReadingRecordEnd(comicId: String): String {
        val request = UserReadingRecordEndRequest(comicId)
        val response = handleResult(requestIO {
            apiService.userReadingRecordEnd(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun addComicCollect(comicId: String): String {
        val request = AddComicCollectRequest(comicId)
        val response = handleResult(requestIO {
            apiService.addComicCollect(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * The whole list goes into a single request, and no check here stops an empty list from being
     * sent. The Boolean result is whatever checkResponse yields for the body.
     */
    suspend fun delComicShelf(ids: List<String>): Boolean {
        val request = DelComicShelfRequest(ids)
        val response = handleResult(requestIO {
            apiService.delComicShelf(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun deleteComicCollect(comicId: String): String {
        val request = DeleteComicCollectRequest(comicId)
        val response = handleResult(requestIO {
            apiService.deleteComicCollect(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * pageNum and pageSize are forwarded unchanged. No range check is applied, so a value such as
     * 0 or a negative size reaches the request exactly as given.
     */
    suspend fun findComicCollect(pageNum: Int, pageSize: Int): ComicTotalListData {
        val request = FindComicCollectRequest(pageNum, pageSize)
        val response = handleResult(requestIO {
            apiService.findComicCollect(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun findComicShelf(pageNum: Int, pageSize: Int): ComicBookshelfData {
        val request = ComicBookshelfRequest(pageNum, pageSize)
        val response = handleResult(requestIO {
            apiService.findComicShelf(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun userByComicChapter(comicId: String): String {
        val request = UserReadingRecordStartRequest(comicId)
        val response = handleResult(requestIO {
            apiService.userByComicChapter(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun comicDetailPageRecommendation(comicId: String): List<ComicData> {
        val request = ComicDetailPageRecommendationRequest(comicId)
        val response = handleResult(requestIO {
            apiService.comicDetailPageRecommendation(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun getComicUserClicksOnComic(
        comicId: String,
        chapterId: String
    ): ComicDetailsData {
        val request = UserClicksOnComicRequest(comicId, chapterId)
        val response = handleResult(requestIO {
            apiService.getComicUserClicksOnComic(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * This method takes chapterId first and comicId second, the reverse of
     * getComicUserClicksOnComic above. Callers switching between the two must mind the order,
     * because both parameters are Strings.
     */
    suspend fun userClicksOnChapter(
        chapterId: String,
        comicId: String
    ): List<ComicDetailsPagerData> {
        val request = UserClicksOnChapterRequest(chapterId, comicId)
        val response = handleResult(requestIO {
            apiService.userClicksOnChapter(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun getBarrageList(
        chapterId: String,
        comicId: String,
        endTime: Int,
        startTime: Int
    ): List<BarrageListData> {
        // endTime is passed before startTime, and both are Ints. A call written as (chapter,
        // comic, 0, 60) therefore sends endTime 0 and startTime 60, and the compiler cannot flag
        // the mix-up.
        val request = BarrageListRequest(chapterId, comicId, endTime, startTime)
        val response = handleResult(requestIO {
            apiService.getBarrageList(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun sendBarrage(
        chapterId: String,
        comicId: String,
        page: Int,
        time: Int,
        content: String,
        color: String,
        size: String,
        style: String
    ): Boolean {
        // Eight positional arguments, and content, color, size and style are all Strings. Their
        // order must match SendBarrageRequest's constructor exactly, because a swap among them
        // would still compile.
        val request = SendBarrageRequest(chapterId, comicId, page, time, content, color, size, style)
        val response = handleResult(requestIO {
            apiService.sendBarrage(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun comicDetailPageRecommendationSex(
        gender: String
    ): String {
        // The gender string is forwarded as given into RecommendRequest, and the result is the
        // String body returned by checkResponse.
        val request = RecommendRequest(gender)
        val response = handleResult(requestIO {
            apiService.comicDetailPageRecommendationSex(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun getChapterConfig(
        content: String,
        degreeFreedom: String,
        list: List<ChapterModuleItem>?
    ): ChapterModuleItem {
        // list is nullable, and a null list is forwarded unchanged into ChapterConfigRequest
        // rather than being replaced with an empty list here. The response is a single
        // ChapterModuleItem, not a list.
        val request = ChapterConfigRequest(content, degreeFreedom, list)
        val response = handleResult(requestIO {
            apiService.getChapterConfig(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun queryMemberChapterUnlock(
        chapterId: String,
        comicId: String
    ): Boolean {
        // chapterId precedes comicId, matching userClicksOnChapter. The Boolean answer comes
        // straight from checkResponse on the response body.
        val request = QueryMemberChapterUnlockRequest(chapterId, comicId)
        val response = handleResult(requestIO {
            apiService.queryMemberChapterUnlock(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun menberUserClicksOnChapter(
        chapterId: String,
        comicId: String,
        orderBy: String
    ): List<ComicDetailsPagerData> {
        // Same argument order as userClicksOnChapter, with orderBy added third. The result has the
        // same List<ComicDetailsPagerData> shape, so callers can handle both the same way.
        val request = MenberUserClicksOnChapterRequest(chapterId, comicId, orderBy)
        val response = handleResult(requestIO {
            apiService.menberUserClicksOnChapter(request)
        })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
