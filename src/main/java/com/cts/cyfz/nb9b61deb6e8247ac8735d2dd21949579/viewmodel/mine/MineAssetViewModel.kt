/*
 * Fetches one page of the member's equities list through launchRequest and publishes it to
 * equities, sending any failure message to errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.EquitiesListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

/**
 * 我的资产 ViewModel
 *
 * - 权益列表
 */
class MineAssetViewModel : BaseViewModel() {

    private val repository by lazy {
        MemberRepository()
    }

    val equities = MutableLiveData<List<EquitiesListData>>()

    /**
     * 权益列表
     *
     * @param page 当前页
     * @param size 当前页条数
     */
    fun loadEquities(page: Int, size: Int) {
        // Each call overwrites equities with that page alone rather than appending to it, and page
        // and size reach the repository unchecked.
        launchRequest(
            block = {
                val result = repository.equitiesList(page, size)
                equities.value = result
            },
            onError = { errorMsg ->
                errorState.value = errorMsg
            }
        )
    }
}
