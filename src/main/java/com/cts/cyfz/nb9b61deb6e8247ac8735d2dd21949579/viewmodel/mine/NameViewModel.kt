/*
 * Sends a name and gender update through a lazily created UserRepository and publishes the
 * returned nullable string to updatedName, routing any failure message to errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class NameViewModel : BaseViewModel() {
    private val userRepository by lazy { UserRepository() }
    val updatedName = MutableLiveData<String?>()


    /**
     * Both values are sent in one call, so changing only the name still needs the current gender.
     */
    fun updateUserInfo(name: String, gender: String) {
        launchRequest(
            block = {
                val response = userRepository.updateUserInfo(name, gender)
                // 更新成功，将结果传递给 LiveData
                updatedName.value = response
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }
}
