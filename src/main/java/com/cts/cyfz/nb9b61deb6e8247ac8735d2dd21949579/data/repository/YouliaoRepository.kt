/*
 * Fetches a paged video-picture list and a picture's details from a remote service through suspend
 * functions. Each call builds a request object, runs the service call inside requestIO and
 * handleResult, then gives the HTTP code, message and body to checkResponse for the typed result.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.YouliaoApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.YouliaoCoimgHome
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.YouliaoCoimgImages
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.PictureDetailsListData
import com.cts.cyfz.app.data.model.remote.VideoPictureListData

class YouliaoRepository : BaseRepository() {
    
    /**
     * Created once, on first use, and shared by both fetch methods.
     */
    private val service: YouliaoApiService by lazy {
        RetrofitConfig.createService(YouliaoApiService::class.java)
    }
    /**
     * 获取视频图片列表
     */
    suspend fun fetchVideoPictures(
        more: Int,
        length: Int,
        kind: String
    ): VideoPictureListData {
        // Arguments go in by position, so their order must match the YouliaoCoimgHome constructor.
        val request = YouliaoCoimgHome(more, length, kind)
        val response = handleResult(requestIO { service.youliaoCoimgHome(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
    
    /**
     * 获取图片详情
     */
    suspend fun fetchPictureDetails(lyid: String): PictureDetailsListData {
        val request = YouliaoCoimgImages(lyid)
        val response = handleResult(requestIO { service.youliaoCoimgImages(request) })
        // Same code, message and body check as the list fetch.
        return checkResponse(response.code(), response.message(), response.body())
    }
}
