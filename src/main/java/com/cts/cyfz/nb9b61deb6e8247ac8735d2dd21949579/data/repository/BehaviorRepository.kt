/*
 * Reports one user action to the server. addBehavior packs its nine strings into a
 * BehaviorAddRequest and sends it through the BehaviorApiService POST to behavior/add. It then
 * hands the response's code, message and body to the inherited checkResponse, which returns the
 * String payload declared by BaseResponse<String>.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.BehaviorAddRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.BehaviorApiService
import com.cts.cyfz.app.data.api.config.RetrofitConfig

/**
 * 用户行为数据仓库
 */
class BehaviorRepository : BaseRepository() {
    val apiService: BehaviorApiService by lazy { RetrofitConfig.createService(BehaviorApiService::class.java) }

    /**
     * 新增用户行为
     */
    suspend fun addBehavior(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ): String {
        // All nine fields are Strings and are passed by position. A swapped argument still
        // compiles but sends the wrong values.
        val request = BehaviorAddRequest(
            triggerPoint, behaviorModule, behaviorType, behaviorTarget,
            behaviorTargetType, contentName, contentDetail, referer, behaviorDetail
        )
        val response = handleResult(requestIO { apiService.addBehavior(request) })
        // The return type must match the T of the service's BaseResponse<T>. Changing that generic
        // means changing this signature.
        return checkResponse(response.code(), response.message(), response.body())
    }
}
