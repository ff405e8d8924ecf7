/*
 * Exposes three request flows to observers through LiveData: loading a page of equities, drawing
 * one equity, and recording a user behavior event. Each public method passes launchRequest a block
 * that writes the repository result into its LiveData, plus an error lambda that forwards the
 * message to errorState. Both repositories are created lazily on first use.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.EquitiesListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

class GiftViewModel : BaseViewModel() {
    private val memberRepository: MemberRepository by lazy {
        MemberRepository()
    }

    /**
     * Holds only the latest loaded page, because each loadEquities call replaces the value rather
     * than appending to it.
     */
    val equities = MutableLiveData<List<EquitiesListData>>()
    val drawResult = MutableLiveData<Boolean>()
    val behaviorResult = MutableLiveData<String>()

    fun addBehavior(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String,
    ) {
        launchRequest({
            val message = behaviorRepository.addBehavior(
                triggerPoint,
                behaviorModule,
                behaviorType,
                behaviorTarget,
                behaviorTargetType,
                contentName,
                contentDetail,
                referer,
                behaviorDetail,
            )
            behaviorResult.value = message
        }, { errorMessage -> errorState.value = errorMessage })
    }

    fun loadEquities(page: Int, pageSize: Int) {
        launchRequest({
            equities.value = memberRepository.equitiesList(page, pageSize)
        }, { errorMessage -> errorState.value = errorMessage })
    }

    fun drawEquities(equityId: String) {
        launchRequest({
            // Only the Boolean outcome is published, and equityId is not stored alongside it.
            drawResult.value = memberRepository.drawEquity(equityId)
        }, { errorMessage -> errorState.value = errorMessage })
    }

    /**
     * Because it is lazy, this repository is built on the first addBehavior call even though it is
     * declared after that method.
     */
    private val behaviorRepository: BehaviorRepository by lazy {
        BehaviorRepository()
    }
}
