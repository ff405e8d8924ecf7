/*
 * Runs three kinds of remote requests for the UI: each public method passes launchRequest a block
 * that calls a repository and stores the result in its own MutableLiveData. Failures from all
 * three go to the shared errorState. The methods do not depend on each other, so they can be
 * called in any order.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

class WallViewModel : BaseViewModel() {

    /**
     * Created on first use and then reused by this view model; loadAssetList and useToAsset share
     * it.
     */
    private val memberRepo by lazy { MemberRepository() }
    private val behaviorRepo by lazy { BehaviorRepository() }

    /**
     * Replaced with a whole new list on each successful load; if the repository call throws, the
     * assignment is skipped and the old list stays.
     */
    val assetList = MutableLiveData<List<AssetListData>>()
    val useToAssetResult = MutableLiveData<Boolean>()
    val behaviorResult = MutableLiveData<String>()

    fun loadAssetList(userId: String, equityType: String) {
        launchRequest(
            block = { assetList.value = memberRepo.assetList(userId, equityType) },
            onError = { errorState.value = it }
        )
    }

    fun useToAsset(userId: String, useDress: String, userAssetId: String, equityType: String) {
        launchRequest(
            block = { useToAssetResult.value = memberRepo.useToAsset(userId, useDress, userAssetId, equityType) },
            onError = { errorState.value = it }
        )
    }

    fun addBehavior(
        triggerPoint: String, behaviorModule: String, behaviorType: String,
        behaviorTarget: String, behaviorTargetType: String, contentName: String,
        contentDetail: String, referer: String, behaviorDetail: String
    ) {
        // The nine arguments are passed through in the same order the repository signature lists
        // them.
        launchRequest(
            block = {
                behaviorResult.value = behaviorRepo.addBehavior(
                    triggerPoint, behaviorModule, behaviorType, behaviorTarget,
                    behaviorTargetType, contentName, contentDetail, referer, behaviorDetail
                )
            },
            onError = { errorState.value = it }
        )
    }

}
