/*
 * Loads data for the VIP screen and shares it through LiveData fields that the screen observes.
 * Each public method runs one repository call through launchRequest. On success the result is
 * written into its matching LiveData, and on failure the message is written to errorState. Because
 * a LiveData value is assigned directly, both lambdas must run on the main thread.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.MemberComicListData
import com.cts.cyfz.app.data.model.remote.RechargeMessageListData
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

class VipViewModel : BaseViewModel() {
    /**
     * Each repository is built only on first use, so a screen that calls just one method creates
     * only that repository.
     */
    private val userRepository by lazy { UserRepository() }
    private val memberRepository by lazy { MemberRepository() }
    private val vipRepository by lazy { VipRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    /**
     * A failed request writes only errorState and leaves these fields unchanged, so observers keep
     * seeing the last successful value.
     */
    val userInfo = MutableLiveData<UserInfoData>()
    val memberComics = MutableLiveData<List<MemberComicListData>>()
    val vipCenterList = MutableLiveData<List<VIPCenterListData>>()
    val behaviorResult = MutableLiveData<String>()
    val rechargeMessages = MutableLiveData<List<RechargeMessageListData>>()

    fun getFindUserInfo() {
        launchRequest(
            block = { userInfo.value = userRepository.findUserInfo() },
            onError = { message -> errorState.value = message }
        )
    }

    /**
     * The last three repository arguments are always empty strings, so callers can set only the
     * page number and page size.
     */
    fun memberComicList(pageNum: Int, pageSize: Int) {
        launchRequest(
            block = { memberComics.value = memberRepository.memberComicList(pageNum, pageSize, "", "", "") },
            onError = { message -> errorState.value = message }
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
        // All nine arguments are passed through in the same order, and the string the repository
        // returns becomes the new value of behaviorResult.
        launchRequest(
            block = { behaviorResult.value = behaviorRepository.addBehavior(triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType, contentName, contentDetail, referer, behaviorDetail) },
            onError = { message -> errorState.value = message }
        )
    }

    fun getRechargeMessageList() {
        launchRequest(
            block = { rechargeMessages.value = vipRepository.getRechargeMessageList() },
            onError = { message -> errorState.value = message }
        )
    }

    /**
     * The member price list is published to vipCenterList, not to a field named after prices.
     */
    fun getMenberPricelList() {
        launchRequest(
            block = { vipCenterList.value = vipRepository.getMemberPriceList() },
            onError = { message -> errorState.value = message }
        )
    }
}
