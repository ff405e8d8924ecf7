/*
 * Runs the phone-binding account requests for a screen. Each public request method calls a
 * repository inside launchRequest, publishes the returned string to that request's own
 * MutableLiveData, and sends any failure to the shared errorState instead. The two repositories
 * are built lazily on first use and then reused for every later call.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class BindPhoneViewModel : BaseViewModel() {

    /**
     * On first access createUserRepository builds the instance, and later accesses reuse that same
     * object.
     */
    val userRepository by lazy { createUserRepository() }
    val behaviorRepository by lazy { createBehaviorRepository() }


    /**
     * There is one LiveData per request type, so one call's result never overwrites another's.
     * Results are assigned with .value, which LiveData accepts only on the main thread.
     */
    val checkPhoneLiveData = MutableLiveData<String>()
    val bindPhoneLiveData = MutableLiveData<String>()
    val verificationCodeLiveData = MutableLiveData<String>()
    val behaviorAddLiveData = MutableLiveData<String>()


    fun getBehaviorAddResult(): MutableLiveData<String> {
        return behaviorAddLiveData
    }

    fun getCheckPhoneResult(): MutableLiveData<String> {
        return checkPhoneLiveData
    }


    fun getVerificationCodeResult(): MutableLiveData<String> {
        return verificationCodeLiveData
    }

    fun obtainVerificationCode(phone: String) {
        // The first lambda makes the request and publishes the result. The second gets the failure
        // and forwards it to errorState, so verificationCodeLiveData only ever receives results
        // from successful calls.
        launchRequest({
            val result = provideUserRepository().obtainVerificationCode(phone)
            getVerificationCodeResult().value = result
        }, {
            errorState.value = it
        })

    }


    fun getBindPhoneResult(): MutableLiveData<String> {
        return bindPhoneLiveData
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
        launchRequest({

            // All nine strings are passed to addBehavior unchanged, in the same order they are
            // declared.
            val result = provideBehaviorRepository().addBehavior(
                triggerPoint, behaviorModule, behaviorType, behaviorTarget,
                behaviorTargetType, contentName, contentDetail, referer, behaviorDetail
            )
            getBehaviorAddResult().value = result

        }, {
            errorState.value = it
        })

    }

    private fun provideUserRepository(): UserRepository {
        return userRepository
    }

    private fun provideBehaviorRepository(): BehaviorRepository {
        return behaviorRepository
    }

    private fun createUserRepository(): UserRepository {
        return UserRepository()
    }


    private fun createBehaviorRepository(): BehaviorRepository {
        return BehaviorRepository()
    }


    fun checkPhoneNumberBoundByOtherAccount(phone: String) {
        launchRequest({
            val result = provideUserRepository().checkPhoneNumberBoundByOtherAccount(phone)
            // The string is published as-is, and deciding what it means is left to the observer.
            getCheckPhoneResult().value = result
        }, {
            errorState.value = it
        })
    }


    fun userBindPhone(phone: String, code: String) {
        launchRequest({
            // The phone and code go together in one call, and only the returned string reaches
            // bindPhoneLiveData.
            val result = provideUserRepository().userBindPhone(phone, code)
            getBindPhoneResult().value = result
        }, {
            errorState.value = it
        })

    }
}
