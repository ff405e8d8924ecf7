/*
 * Exposes payment actions for a screen: each public method runs one VipRepository call through
 * launchRequest and stores the result in its own LiveData for observers. A failure reaches the
 * matching handler as a message string, and all four handlers write it to the shared errorState,
 * so one error stream serves every request.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

class ShareViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }
    /**
     * Built lazily, so the repository is created only when a request first uses it.
     */
    private val vipRepository by lazy { VipRepository() }

    val userInfo = MutableLiveData<UserInfoData?>()

    /*** 订单发起结果 */
    val paymentData = MutableLiveData<PaymentData?>()

    /*** 支付方式列表 */
    val paymentMethods = MutableLiveData<List<PaymentMethodListData?>?>()

    /*** 订单支付结果查询 */
    val paymentStatus = MutableLiveData<String?>()

    /*** 支付失败上报结果 */
    val paymentFailure = MutableLiveData<String?>()

    /*** 上报购买失败 */
    fun startPaymentFailed(orderId: String, status: String) {
        // Assigning value rather than postValue means this block must run on the main thread,
        // because LiveData.setValue requires it.
        launchRequest({
            paymentFailure.value = vipRepository.startPaymentFailed(orderId, status)
        }, { handleStartError(it) })
    }

    /*** 发起购买 */
    fun initiationOfPayment(
        methodId: String,
        priceId: String,
        purchaseSource: String,
        sourceId: String,
        versionCode: String
    ) {
        launchRequest({
            paymentData.value =
                vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode)
        }, { handleInitiationError(it) })
    }

    /**
     * Each call replaces paymentStatus, so observers see only the most recent result.
     */
    fun queryPatmentResult(orderId: String) {
        launchRequest({
            paymentStatus.value = vipRepository.queryPaymentResult(orderId)
        }, { handleQueryError(it) })
    }

    fun getPaymentMethod(versionNumber: String) {
        launchRequest({
            paymentMethods.value = vipRepository.getPaymentMethod(versionNumber)
        }, { handleMethodsError(it) })
    }

    /**
     * All four handlers set errorState the same way, so an observer cannot tell from the message
     * alone which request failed.
     */
    private fun handleInitiationError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun handleQueryError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun handleMethodsError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun handleStartError(errorMessage: String) {
        errorState.value = errorMessage
    }
}
