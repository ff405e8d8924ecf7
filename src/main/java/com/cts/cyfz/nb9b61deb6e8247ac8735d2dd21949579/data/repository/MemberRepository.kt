/*
 * Wraps the five MemberApiService POST endpoints: listing owned assets, using an asset, listing
 * and claiming equities, and paging member comics. Each method builds its request from its
 * parameters and sends it via requestIO wrapped in handleResult. It returns what checkResponse
 * extracts from code, message and body, typed as the T of the service's BaseResponse<T>.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.MemberApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.AssetListRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.DrawEquityRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.EquitiesListRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.MemberComicListRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UseToAssetRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.app.data.model.remote.EquitiesListData
import com.cts.cyfz.app.data.model.remote.MemberComicListData

/**
 * 会员权益数据仓库
 */
class MemberRepository : BaseRepository() {
    /**
     * The service is created lazily by RetrofitConfig.createService on this instance's first
     * member call and reused afterwards.
     */
    val apiService: MemberApiService by lazy { RetrofitConfig.createService(MemberApiService::class.java) }

    /**
     * 已拥有权益列表
     */
    suspend fun assetList(userId: String, equityType: String): List<AssetListData> {
        // userId and equityType are passed to AssetListRequest by position, so argument order must
        // follow its constructor.
        val request = AssetListRequest(userId, equityType)
        val response = handleResult(requestIO { apiService.assetList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 使用权益（佩戴装扮）
     */
    suspend fun useToAsset(
        userId: String,
        useDress: String,
        userAssetId: String,
        equityType: String
    ): Boolean {
        // The four String arguments follow UseToAssetRequest's order: userId, useDress,
        // userAssetId, equityType. Swapped arguments still compile. The Boolean result is the
        // BaseResponse<Boolean> payload.
        val request = UseToAssetRequest(userId, useDress, userAssetId, equityType)
        val response = handleResult(requestIO { apiService.useToAsset(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 权益列表
     */
    suspend fun equitiesList(page: Int, size: Int): List<EquitiesListData> {
        // page and size are forwarded unchecked, so zero or negative values reach the server as
        // given.
        val request = EquitiesListRequest(page, size)
        val response = handleResult(requestIO { apiService.equitiesList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 领取权益
     */
    suspend fun drawEquity(equityId: String): Boolean {
        val request = DrawEquityRequest(equityId)
        val response = handleResult(requestIO { apiService.drawEquity(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 会员漫画列表
     */
    suspend fun memberComicList(
        pageNum: Int,
        pageSize: Int,
        classId: String,
        serialize: String,
        sort: String
    ): List<MemberComicListData> {
        // MemberComicListRequest puts classId before serialize and sort, whereas
        // ClassIdCationRequest puts it last. All three are Strings, so copying argument order
        // between the two silently shifts the values.
        val request = MemberComicListRequest(pageNum, pageSize, classId, serialize, sort)
        val response = handleResult(requestIO { apiService.memberComicList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
