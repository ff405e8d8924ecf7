/*
 * Drives the membership payment screen: each public method starts a request through the inherited
 * launchRequest, calls a repository, and stores the result in its own LiveData for observers.
 * Every failure message goes to the shared errorState instead. No method reads another's results,
 * so callers choose the call order themselves.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

class VipPayViewModel : BaseViewModel() {
    /**
     * Each repository is built on first use and kept for the life of this ViewModel, so a screen
     * that never logs behavior never creates BehaviorRepository.
     */
    private val userRepository by lazy { UserRepository() }
    private val vipRepository by lazy { VipRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    val userInfo = MutableLiveData<UserInfoData>()
    /**
     * Holds the reply to startPaymentFailed.
     */
    val status = MutableLiveData<String>()
    val paymentData = MutableLiveData<PaymentData>()
    val paymentMethods = MutableLiveData<List<PaymentMethodListData>>()
    val paymentResult = MutableLiveData<String>()
    val behaviorResult = MutableLiveData<String>()
    /**
     * Stores the method list exactly as the repository returns it, with no filtering or sorting.
     */
    fun getPaymentMethod(versionNumber: String) {
        launchRequest(
            block = {
                val response = vipRepository.getPaymentMethod(versionNumber)
                paymentMethods.value = response
            },
            onError = { message ->
                errorState.value = message
            }
        )
    }
    /**
     * The parameter named status hides the status property, which is why the block writes
     * this.status.
     */
    fun startPaymentFailed(orderId: String, status: String) {
        launchRequest(
            block = {
                val response = vipRepository.startPaymentFailed(orderId, status)
                this.status.value = response
            },
            onError = { message ->
                errorState.value = message
            }
        )
    }
    /**
     * The five arguments are all strings, so passing them in the wrong order still compiles; keep
     * them matched to the repository's parameter order.
     */
    fun initiationOfPayment(methodId: String, priceId: String, purchaseSource: String, sourceId: String, versionCode: String) {
        launchRequest(
            block = {
                val response = vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode)
                paymentData.value = response
            },
            onError = { message ->
                errorState.value = message
            }
        )
    }

    /**
     * Takes the order id, reads the result for that order and stores it in paymentResult.
     */
    fun queryPatmentResult(orderId: String) {
        launchRequest(
            block = {
                val response = vipRepository.queryPaymentResult(orderId)
                paymentResult.value = response
            },
            onError = { message ->
                errorState.value = message
            }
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
        // The nine strings go to the repository in declaration order, so renaming or reordering
        // parameters here or there must be done in both places.
        launchRequest(
            block = {
                val response = behaviorRepository.addBehavior(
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
                behaviorResult.value = response
            },
            onError = { message ->
                errorState.value = message
            }
        )
    }
}
