/*
 * Serves a VIP center screen through three LiveData streams: the member price list, the user's
 * info and the result string from recording a behavior event. Each public method runs one
 * repository call inside launchRequest from BaseViewModel. On success it writes the returned value
 * into its own LiveData. On failure it passes the message string to errorState, which all three
 * requests share.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

class VipCenterViewModel : BaseViewModel() {
    /**
     * Has no value until the first successful loadMemberPriceList, and each later success replaces
     * the whole list.
     */
    val vipCenterList = MutableLiveData<List<VIPCenterListData>>()
    val userInfo = MutableLiveData<UserInfoData>()
    val behaviorResult = MutableLiveData<String>()

    /**
     * Each repository is constructed only when its getter is first read, so a screen that never
     * records behavior never creates a BehaviorRepository.
     */
    private val userRepo = lazy { UserRepository() }
    private val userRepository get() = userRepo.value
    private val vipRepo = lazy { VipRepository() }
    private val vipRepository get() = vipRepo.value
    private val behaviorRepo = lazy { BehaviorRepository() }
    private val behaviorRepository get() = behaviorRepo.value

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
        launchRequest({
            val result =
                behaviorRepository.addBehavior(
                    triggerPoint = triggerPoint,
                    behaviorModule = behaviorModule,
                    behaviorType = behaviorType,
                    behaviorTarget = behaviorTarget,
                    behaviorTargetType = behaviorTargetType,
                    contentName = contentName,
                    contentDetail = contentDetail,
                    referer = referer,
                    behaviorDetail = behaviorDetail
                )
            // Each call overwrites the previous result, so observers see only the latest string.
            behaviorResult.value = result
        }, { onBehaviorAddError(it) })
    }

    fun loadMemberPriceList() {
        launchRequest({
            val list = vipRepository.getMemberPriceList()
            vipCenterList.value = list
        }, { onPriceListError(it) })

    }

    fun loadUserInfo() {
        launchRequest({
            val info = userRepository.findUserInfo()
            userInfo.value = info
        }, { onFindUserInfoError(it) })
    }

    /**
     * The three error handlers write to the same errorState, so its value alone does not show
     * which request failed.
     */
    private fun onPriceListError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun onFindUserInfoError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun onBehaviorAddError(errorMessage: String) {
        errorState.value = errorMessage
    }
}
