/*
 * Wraps the six HomeApiService POST endpoints used by the home screen. Each method builds its
 * request object and runs the call through requestIO wrapped in handleResult. It then returns what
 * checkResponse yields from the status code, message and body, typed as the T of the service's
 * BaseResponse<T>. No state is kept between calls apart from the lazily created service.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.HomeApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.HomeComicSearchRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.HomeDisplayRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.HomeWaterfallFlowRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.ComicChartListData
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.app.data.model.remote.ComicModuleListData
import com.cts.cyfz.app.data.model.remote.ComicTotalListData
import com.cts.cyfz.app.data.model.remote.SearchHotListData

/**
 * 首页数据仓库
 */
class HomeRepository : BaseRepository() {
    /**
     * The service is built on first access through RetrofitConfig.createService. Each
     * HomeRepository instance has its own lazy delegate, so a new repository makes its own
     * createService call on first use.
     */
    val apiService: HomeApiService by lazy { RetrofitConfig.createService(HomeApiService::class.java) }

    /**
     * 首页轮播
     */
    suspend fun getHomeRotatingData(display: String): List<ComicData> {
        // getMangaRankingList and getModuleData send the same HomeDisplayRequest shape. Only the
        // endpoint called and the returned type differ.
        val request = HomeDisplayRequest(display)
        val response = handleResult(requestIO { apiService.getHomeRotatingData(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 首页瀑布流
     */
    suspend fun getHomeWaterfallFlow(display: String, pageNo: String, pageSize: String): ComicTotalListData {
        // pageNo and pageSize are Strings here, unlike the Int paging of other requests. For page
        // 2 of 20, a caller passes "2" and "20".
        val request = HomeWaterfallFlowRequest(display, pageNo, pageSize)
        val response = handleResult(requestIO { apiService.getHomeWaterfallFlow(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 排行榜
     */
    suspend fun getMangaRankingList(display: String): ComicChartListData {
        val request = HomeDisplayRequest(display)
        val response = handleResult(requestIO { apiService.getMangaRankingList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 模块数据
     */
    suspend fun getModuleData(display: String): ComicModuleListData {
        val request = HomeDisplayRequest(display)
        val response = handleResult(requestIO { apiService.getModuleData(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 热搜榜单
     */
    suspend fun getHomeSearchRanking(): List<SearchHotListData> {
        // The ranking endpoint declares no @Body, so no request object is built before the call.
        val response = handleResult(requestIO { apiService.getHomeSearchRanking() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 关键字搜索漫画
     */
    suspend fun getHomeComicSearch(txt: String): List<ComicData> {
        // The keyword is sent exactly as given. No trimming or empty check happens before the
        // request.
        val request = HomeComicSearchRequest(txt)
        val response = handleResult(requestIO { apiService.getHomeComicSearch(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
