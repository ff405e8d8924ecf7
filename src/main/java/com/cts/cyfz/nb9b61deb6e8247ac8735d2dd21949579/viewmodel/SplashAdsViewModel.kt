/*
 * Sends one user behavior report through BehaviorRepository and publishes the string it returns on
 * resultLiveData. Each behaviorAdd call passes launchRequest a success block and an error block,
 * and the error message is written to the inherited errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository

class SplashAdsViewModel : BaseViewModel() {

    /**
     * Created on first use, so no repository exists until the first report is sent.
     */
    private val repository by lazy { BehaviorRepository() }

    val resultLiveData = MutableLiveData<String>()

    /**
     * 行为上报
     */
    fun behaviorAdd(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ) {
        launchRequest({
            val result = repository.addBehavior(
                triggerPoint, behaviorModule, behaviorType, behaviorTarget,
                behaviorTargetType, contentName, contentDetail, referer, behaviorDetail)
            // Each success replaces the previous string, so observers see only the latest result.
            resultLiveData.value = result
        }, { errorMessage ->
            errorState.value = errorMessage
        })
    }
}
