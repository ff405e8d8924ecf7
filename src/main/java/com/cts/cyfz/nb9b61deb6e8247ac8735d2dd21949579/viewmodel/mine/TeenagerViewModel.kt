/*
 * Runs three teenager-mode requests (setting a password, fetching a verification code, checking
 * that code) through launchRequest, and publishes each result to its own LiveData for observers.
 * Every failure goes to the shared errorState instead.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.TeenagerRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class TeenagerViewModel:BaseViewModel() {
    /**
     * Both repositories are lazy, so each is built on its first request and then reused.
     */
    private val teenagerRepository by lazy { TeenagerRepository() }
    private val userRepository by lazy { UserRepository() }
    val pwdResult=MutableLiveData<Boolean>()
    /**
     * If setPwd fails, pwdResult keeps its old value and only errorState changes.
     */
    fun changePassword(type:String,pwd:String){
        launchRequest(
            block = {
                val result=teenagerRepository.setPwd(type, pwd)
                pwdResult.value=result
            },
            onError = {
                errorState.value=it
            }
        )
    }
    val verificationCode=MutableLiveData<String>()
    /**
     * verificationCode holds the string the repository returns for this phone.
     */
    fun requestVerificationCode(phone:String){
        launchRequest(
            block = {
                val code=userRepository.obtainVerificationCode(phone)
                verificationCode.value=code
            },
            onError = {
                errorState.value=it
            }
        )
    }
    val codeResult=MutableLiveData<Boolean>()
    /**
     * The phone and code are passed straight through, so they are not checked against the stored
     * verificationCode.
     */
    fun verifyCode(phone:String,code:String){
        launchRequest(
            block = {
                val result=teenagerRepository.verificationCode(phone,code)
                codeResult.value=result
            },
            onError = {
                errorState.value=it
            }
        )
    }
}
