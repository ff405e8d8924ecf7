/*
 * Loads one page of teenager details matching a name through TeenagerRepository and publishes it
 * on detailsLiveData, while any error message goes to the inherited errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.TeenagerDetailsData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.TeenagerRepository

class TeenagerDetailsViewModel : BaseViewModel() {

    private val repository by lazy { TeenagerRepository() }

    val detailsLiveData = MutableLiveData<TeenagerDetailsData>()

    /**
     * 按名称分页加载青少年详情
     */
    fun teenagerPageByName(
        name: String,
        currentPage: Int,
        pageSize: Int
    ) {
        launchRequest({
            val data = repository.teenagerPageByName(name, currentPage, pageSize)
            // Each page replaces the previous value instead of adding to it, so a caller that
            // shows several pages must merge them itself.
            detailsLiveData.value = data
        }, { errorMessage ->
            errorState.value = errorMessage
        })
    }
}
