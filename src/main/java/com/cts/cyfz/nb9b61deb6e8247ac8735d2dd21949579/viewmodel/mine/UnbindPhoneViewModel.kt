/*
 * Drives phone unbinding through four actions: loading user info, checking whether a number is
 * bound elsewhere, requesting a verification code, and unbinding. Each method runs one
 * UserRepository call inside launchRequest and writes the result to its own LiveData field. Any
 * failure message goes to the shared errorState. The code enforces no call order between the
 * methods.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class UnbindPhoneViewModel : BaseViewModel() {

    /**
     * Built lazily, on the first request method that runs, and then reused by every later call.
     */
    private val repository by lazy { UserRepository() }

    val userInfo = MutableLiveData<UserInfoData?>()
    
    fun loadUserInfo() {
        launchRequest(
            block = {
                val info = repository.findUserInfo()
                userInfo.value = info
            },
            onError = { message -> errorState.value = message }
        )
    }
    
    val boundPhone = MutableLiveData<String?>()
    fun checkPhoneBound(phone: String) {
        launchRequest(
            block = {
                val boundPhone = repository.checkPhoneNumberBoundByOtherAccount(phone)
                this@UnbindPhoneViewModel.boundPhone.value = boundPhone
            },
            onError = { message -> errorState.value = message }
        )
    }
    
    val verificationCode = MutableLiveData<String>()
    fun requestVerificationCode(phone: String) {
        launchRequest(
            block = {
                val code = repository.obtainVerificationCode(phone)
                this@UnbindPhoneViewModel.verificationCode.value = code
            },
            onError = { message -> errorState.value = message }
        )
    }
    
    val unbindResult = MutableLiveData<String?>()
    /**
     * The repository's reply is stored unchanged in unbindResult, and observers read it from
     * there.
     */
    fun unbindPhone(phone: String, code: String) {
        launchRequest(
            block = {
                val result = repository.unbindPhoneNumber(phone, code)
                this@UnbindPhoneViewModel.unbindResult.value = result
            },
            onError = { message -> errorState.value = message }
        )
    }
}
