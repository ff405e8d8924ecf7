/*
 * Wraps the video endpoints: the home list, three paged lists, details and chapters, collecting
 * and removing favourites, chapter access, watch-record start and end, and search by name. Each
 * method builds a request where one is needed, runs the VideoApiService call inside requestIO, and
 * passes it through handleResult. It returns checkResponse on the response's code, message and
 * body. Request types are shared between endpoints: the three paged lists use one page/size
 * request, and details, collecting and record start all send the same videoId-only request. The
 * only state is the lazily created service.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.VideoApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ClickVideoChapterRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ClickVideoCollectRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.FindVideoListRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserByVideoChapterRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserVideoReadingRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.VideoDeleteFavoritesRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.VideoSearchForRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.VideoData
import com.cts.cyfz.app.data.model.remote.VideoData1
import com.cts.cyfz.app.data.model.remote.VideoDetailsChapterListData
import com.cts.cyfz.app.data.model.remote.VideoDetailsData
import com.cts.cyfz.app.data.model.remote.VideoTotalListData

/**
 * 视频数据仓库
 */
class VideoRepository : BaseRepository() {
    /**
     * Created once per repository on first access; lazy's default synchronization keeps concurrent
     * first calls from creating two services.
     */
    val apiService: VideoApiService by lazy { RetrofitConfig.createService(VideoApiService::class.java) }

    /**
     * 视频首页列表
     */
    suspend fun videoHomeList(): List<VideoData> {
        // The home list takes no parameters and sends no request object.
        val response = handleResult(requestIO { apiService.videoHomeList() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 书架（观看历史）
     */
    suspend fun findShelfList(page: Int, size: Int): VideoTotalListData {
        // This list and the two below send the same page and size request and differ only in
        // endpoint; values are not checked, so a page or size of 0 reaches the server unchanged.
        val request = FindVideoListRequest(page, size)
        val response = handleResult(requestIO { apiService.findShelfList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 收藏列表
     */
    suspend fun getFindVideoCollectList(page: Int, size: Int): VideoTotalListData {
        val request = FindVideoListRequest(page, size)
        val response = handleResult(requestIO { apiService.getFindVideoCollectList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 视频列表
     */
    suspend fun getFindVideoList(page: Int, size: Int): VideoTotalListData {
        val request = FindVideoListRequest(page, size)
        val response = handleResult(requestIO { apiService.getFindVideoList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 视频详情
     */
    suspend fun clickVideo(videoId: String): VideoDetailsData {
        // Details reuse ClickVideoCollectRequest, so the body sent is the same videoId-only shape
        // used for collecting.
        val request = ClickVideoCollectRequest(videoId)
        val response = handleResult(requestIO { apiService.clickVideo(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 视频章节
     */
    suspend fun clickVideoChapter(videoId: String, chapterId: String): VideoDetailsChapterListData {
        // Both the video id and the chapter id are sent; neither is checked against the other
        // here.
        val request = ClickVideoChapterRequest(videoId, chapterId)
        val response = handleResult(requestIO { apiService.clickVideoChapter(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 收藏视频
     */
    suspend fun clickVideoCollect(videoId: String): String {
        val request = ClickVideoCollectRequest(videoId)
        val response = handleResult(requestIO { apiService.clickVideoCollect(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 删除收藏
     */
    suspend fun videoDeleteFavorites(idList: String): String {
        // idList is one String passed through as is; no splitting or joining of ids happens in
        // this method.
        val request = VideoDeleteFavoritesRequest(idList)
        val response = handleResult(requestIO { apiService.videoDeleteFavorites(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 章节权限
     */
    suspend fun userByVideoChapter(chapterId: String): Boolean {
        val request = UserByVideoChapterRequest(chapterId)
        val response = handleResult(requestIO { apiService.userByVideoChapter(request) })
        // The Boolean is whatever checkResponse returns; this method adds no fallback value of its
        // own.
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 观看记录开始
     */
    suspend fun userVideoReadingRecordStart(videoId: String): String {
        // Record start also reuses ClickVideoCollectRequest with only the videoId.
        val request = ClickVideoCollectRequest(videoId)
        val response = handleResult(requestIO { apiService.userVideoReadingRecordStart(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 观看记录结束
     */
    suspend fun userVideoReadingRecordEnd(recordsId: String): String {
        // The end call is keyed by recordsId rather than videoId; nothing in this class links it
        // to the start call's result, so the caller must keep that id.
        val request = UserVideoReadingRequest(recordsId)
        val response = handleResult(requestIO { apiService.userVideoReadingRecordEnd(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 按名称搜索
     */
    suspend fun videoSearchFor(name: String): List<VideoData1> {
        // The name is sent unchanged, with no trimming; an empty name is sent too.
        val request = VideoSearchForRequest(name)
        val response = handleResult(requestIO { apiService.videoSearchFor(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
