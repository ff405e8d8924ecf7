/*
 * Renames the user and reads back their profile for an observing screen: each method runs one
 * repository call through launchRequest, publishing a success to nameResult or userInfo and any
 * failure message to errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class ChangeNameViewModel : BaseViewModel() {

    private val repository: UserRepository by lazy { UserRepository() }

    val userInfo = MutableLiveData<UserInfoData>()
    val nameResult = MutableLiveData<String>()

    /**
     * 修改用户信息
     */
    fun updateUserInfo(name: String, gender: String) {
        // Gender is sent along with the name, and nameResult receives whatever string the
        // repository returns. Assigning value needs the main thread, so launchRequest must run
        // this block there.
        launchRequest(
            block = {
                val result = repository.updateUserInfo(name, gender)
                nameResult.value = result
            },
            onError = { msg -> errorState.value = msg }
        )
    }

    /**
     * 查询用户信息
     */
    fun loadUserInfo() {
        launchRequest(
            block = {
                val data = repository.findUserInfo()
                userInfo.value = data
            },
            onError = { msg -> errorState.value = msg }
        )
    }
}
