/*
 * Fetches a member's asset list, applies a chosen asset and records a behavior event, each through
 * a repository call run by the inherited launchRequest helper. Each result goes into its own
 * LiveData, and each failure goes into the shared errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

class ExclusiveWallViewModel : BaseViewModel() {
    /**
     * Replaced whole on each successful fetch; the function of the same name below fills it.
     */
    val assetList = MutableLiveData<List<AssetListData>>()
    val useResult = MutableLiveData<Boolean>()
    val behaviorMessage = MutableLiveData<String>()
    /**
     * Each repository is built on first use, so one whose methods are never called is never
     * created.
     */
    private val memberRepository by lazy { MemberRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    fun assetList(userId: String, equityType: String) {
        launchRequest(
            block = { assetList.value = memberRepository.assetList(userId, equityType) },
            onError = { errorState.value = it }
        )
    }

    /**
     * The repository's Boolean reply goes into useResult unchanged.
     */
    fun useToAsset(userId: String, useDress: String, userAssetId: String, equityType: String) {
        launchRequest(
            block = { useResult.value = memberRepository.useToAsset(userId, useDress, userAssetId, equityType) },
            onError = { errorState.value = it }
        )
    }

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
        // All nine arguments pass through in order; the returned string goes into behaviorMessage.
        launchRequest(
            block = { behaviorMessage.value = behaviorRepository.addBehavior(triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType, contentName, contentDetail, referer, behaviorDetail) },
            onError = { errorState.value = it }
        )
    }
}
