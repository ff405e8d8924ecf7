/*
 * Runs two remote calls through the base class's launchRequest, each with a success block and an
 * error block, and publishes the outcome through LiveData. A success block stores the repository
 * result in updateData or closeMessage; an error block stores the message in the inherited
 * errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.SystemUpdataData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.SystemRepository

class ComicOutViewModel : BaseViewModel() {

    /**
     * Lazy delegation delays building the repository until getRepository first reads it.
     */
    private val repository: Lazy<SystemRepository> = lazy { createSystemRepository() }

    val updateData = MutableLiveData<SystemUpdataData>()

    val closeMessage = MutableLiveData<String>()

    private fun createSystemRepository(): SystemRepository = SystemRepository()

    private fun getRepository(): SystemRepository = repository.value

    fun closeApp() {
        launchRequest(
            {
                val message = getRepository().closeApp()
                // Assigning value rather than posting requires this block to run on the main
                // thread.
                closeMessage.value = message
            },
            { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    fun versionUpdate(
        versionCode: String,
        versionName: String,
        type: Int,
        platform: String
    ) {
        launchRequest(
            {
                // The four arguments pass through to the repository unchanged.
                val data = getRepository().versionUpdate(
                    versionCode,
                    versionName,
                    type,
                    platform
                )
                updateData.value = data
            },
            { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }
}
