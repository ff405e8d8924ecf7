/*
 * Sends one user behavior record through BehaviorRepository and publishes the outcome: the
 * returned string goes to behaviorResult, and any failure goes to the inherited errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.book

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository

class BookViewModel : BaseViewModel() {

    /**
     * Built lazily on first access, so the repository exists only once behaviorAdd has run.
     */
    private val behaviorRepository by lazy { BehaviorRepository() }

    val behaviorResult = MutableLiveData<String>()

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
        // The block assigns LiveData.value directly, which LiveData permits only on the main
        // thread.
        launchRequest(
            block = {
                behaviorResult.value = behaviorRepository.addBehavior(
                    triggerPoint, behaviorModule, behaviorType,
                    behaviorTarget, behaviorTargetType,
                    contentName, contentDetail, referer, behaviorDetail
                )
            },
            onError = { errorState.value = it }
        )
    }
}
