/*
 * Fetches the teenager-mode list, the app-close result and user info through three repositories.
 * Each request runs through the inherited launchRequest, and its result is published to its own
 * LiveData for observers. Any failure goes to the shared errorState instead of the result fields,
 * so callers need to watch both.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.TeenagerMainData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.SystemRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.TeenagerRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class TeenagerMainViewModel : BaseViewModel() {
    /**
     * Lazy, so each repository is built only when its first request runs.
     */
    private val teenagerRepo by lazy { TeenagerRepository() }
    private val userRepo by lazy { UserRepository() }
    private val systemRepo by lazy { SystemRepository() }

    /**
     * Each field is replaced whole on success and left unchanged when the repository call fails.
     */
    val teenagerList = MutableLiveData<List<TeenagerMainData>>()
    val closeAppResult = MutableLiveData<String>()
    val userInfo = MutableLiveData<UserInfoData>()

    fun loadTeenagerList() {
        launchRequest({
            teenagerList.value = teenagerRepo.teenagerList()
        }, { errorState.value = it })
    }

    fun closeApp() {
        launchRequest({
            closeAppResult.value = systemRepo.closeApp()
        }, { errorState.value = it })
    }

    fun loadUserInfo() {
        launchRequest({
            userInfo.value = userRepo.findUserInfo()
        }, { errorState.value = it })
    }
}
