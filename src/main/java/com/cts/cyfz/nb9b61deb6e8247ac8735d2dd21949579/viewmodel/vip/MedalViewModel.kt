/*
 * Feeds a screen with member assets and behavior reporting: each method passes launchRequest a
 * block that stores the repository result in one LiveData, plus an error block that puts failures
 * into the shared errorState. Repeated calls overwrite earlier values.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

class MedalViewModel : BaseViewModel() {

    /**
     * Created lazily on first use, so a model that only reports behavior never builds this
     * repository.
     */
    private val memberRepository by lazy { MemberRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    val assetList = MutableLiveData<List<AssetListData>>()
    val useSuccess = MutableLiveData<Boolean>()
    val behaviorResult = MutableLiveData<String>()

    /**
     * The nine strings reach the repository unchanged and in order; its returned string lands in
     * behaviorResult.
     */
    fun addBehavior(triggerPoint:String, behaviorModule:String, behaviorType:String, behaviorTarget:String, behaviorTargetType:String, contentName:String, contentDetail:String, referer:String, behaviorDetail:String){
        launchRequest(
            { behaviorResult.value = behaviorRepository.addBehavior(triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType, contentName, contentDetail, referer, behaviorDetail) },
            { errorState.value = it }
        )
    }

    fun loadAssetList(userId: String, equityType: String) {
        launchRequest(
            { assetList.value = memberRepository.assetList(userId, equityType) },
            { errorState.value = it }
        )
    }

    /**
     * This updates only useSuccess and leaves assetList as it was, so call loadAssetList again if
     * the shown list must reflect the change.
     */
    fun useToAsset(userId: String, useDress: String, userAssetId: String, equityType: String) {
        launchRequest(
            { useSuccess.value = memberRepository.useToAsset(userId, useDress, userAssetId, equityType) },
            { errorState.value = it }
        )
    }
}
