/*
 * Exposes member asset, user profile and behavior-logging requests to the UI through LiveData.
 * Each public method passes a block and an error handler to the inherited launchRequest. The block
 * calls one repository and stores the result in the matching LiveData. Any error message goes to
 * the shared errorState instead. The methods are independent, so no call order is needed, and each
 * repeated call overwrites the previous value.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class ChangeDecorationViewModel: BaseViewModel() {
    /**
     * Each repository is built lazily on first use, so a screen that only calls findUserInfo never
     * creates a MemberRepository or BehaviorRepository.
     */
    private val memberRepository by lazy { MemberRepository() }
    private val userRepository by lazy { UserRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }
    /**
     * The whole list is replaced on every successful load, so observers only ever see the latest
     * result.
     */
    val assetList = MutableLiveData<List<AssetListData>>()
    val useResult = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<UserInfoData>()
    val behaviorResult = MutableLiveData<String>()

    fun loadAssetList(userId: String, equityType: String) {
        // The result is assigned with value rather than postValue, so LiveData requires this block
        // to run on the main thread.
        launchRequest(
            block = {
                val list = memberRepository.assetList(userId, equityType)
                assetList.value = list
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    fun useToAsset(userId: String, useDress: String, userAssetId: String, equityType: String) {
        // On failure only errorState changes, so useResult keeps whatever value it held before.
        launchRequest(
            block = {
                val result = memberRepository.useToAsset(userId, useDress, userAssetId, equityType)
                useResult.value = result
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    fun findUserInfo() {
        launchRequest(
            block = {
                val data = userRepository.findUserInfo()
                userInfo.value = data
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    fun addBehavior(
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
        launchRequest(
            block = {
                val result = behaviorRepository.addBehavior(
                    triggerPoint,
                    behaviorModule,
                    behaviorType,
                    behaviorTarget,
                    behaviorTargetType,
                    contentName,
                    contentDetail,
                    referer,
                    behaviorDetail
                )
                behaviorResult.value = result
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }
}
