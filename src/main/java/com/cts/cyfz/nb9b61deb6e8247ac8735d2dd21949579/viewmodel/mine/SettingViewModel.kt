/*
 * Loads a page of equities through a lazily created MemberRepository and publishes it in equities;
 * loadEquities passes the page number and size straight to equitiesList inside launchRequest, and
 * an error message replaces errorState's value.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.EquitiesListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

class SettingViewModel : BaseViewModel() {
    private val repository = lazy { createRepository() }
    private val equities = MutableLiveData<List<EquitiesListData>>()

    private val repositoryDelegate get() = repository.value

    /**
     * Each call replaces equities with the fetched page, so pages are not appended.
     */
    fun loadEquities(page: Int, size: Int) {
        launchRequest(
            block = {
                val data = repositoryDelegate.equitiesList(page, size)
                equities.value = data
            },
            onError = ::reportError
        )
    }

    fun getEquities() = equities

    private fun createRepository() = MemberRepository()

    private fun reportError(errorMessage: String) {
        errorState.value = errorMessage
    }
}
