/*
 * Sends app open and close notices and error log uploads through a system repository created on
 * first use. Open and close responses go into their own LiveData fields and are also passed to the
 * App singleton, while uploads publish nothing on success. All three send failures to the
 * inherited errorState through companion helpers that all do the same thing.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.system

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.SystemRepository

class SystemViewModel : BaseViewModel() {

    private val TAG = "SystemViewModel"

    /**
     * Keeping the Lazy object lets the getter below read value when needed, so the repository is
     * created once, on first use.
     */
    private val repositoryLazy = lazy { createRepository() }

    private val repository: SystemRepository
        get() = repositoryLazy.value

    companion object {
        private fun createRepository(): SystemRepository = SystemRepository()

        fun repositoryOf(model: SystemViewModel): SystemRepository = model.repository

        fun reportOpenError(model: SystemViewModel, errorMessage: String) {
            model.errorState.value = errorMessage
        }

        fun reportUploadError(model: SystemViewModel, errorMessage: String) {
            model.errorState.value = errorMessage
        }

        fun reportError(model: SystemViewModel, errorMessage: String) {
            model.errorState.value = errorMessage
        }
    }

    val openAppState = MutableLiveData<String>()

    val closeAppState = MutableLiveData<String>()

    fun openApp() {
        launchRequest({
            val response = repositoryOf(this@SystemViewModel).openApp()
            openAppState.value = response
            App.getInstance().updateAppState(response)
        }, { reportOpenError(this@SystemViewModel, it) })
    }

    /**
     * Works like openApp, but errors go through reportError; every report helper writes errorState
     * the same way, so the choice does not change behaviour.
     */
    fun closeApp() {
        launchRequest({
            val response = repositoryOf(this@SystemViewModel).closeApp()
            closeAppState.value = response
            App.getInstance().updateAppState(response)
        }, { reportError(this@SystemViewModel, it) })
    }

    /**
     * Returns no result, so callers learn only of failures, through errorState.
     */
    fun uploadUserErrorLogs(errorLogs: String, versionCode: String, logLevel: String) {
        launchRequest({
            repositoryOf(this@SystemViewModel)
                .uploadUserErrorLogs(errorLogs, versionCode, logLevel)
        }, { reportUploadError(this@SystemViewModel, it) })
    }
}
