/*
 * Fetches a filtered, paged NovelTotalListData and a list of NovelClassLabelListData from
 * NovelRepository through launchRequest. Each result goes into its own LiveData, and both calls
 * report failures to the shared errorState. The label list does not feed the paged query
 * automatically, so callers must pass classId themselves.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.NovelClassLabelListData
import com.cts.cyfz.app.data.model.remote.NovelTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.NovelRepository

class NovelClassViewModel : BaseViewModel() {
    private val repository by lazy { NovelRepository() }
    val pageResult = MutableLiveData<NovelTotalListData>()
    val labelList = MutableLiveData<List<NovelClassLabelListData>>()

    /**
     * The five arguments go to 分类页面 in order and unchanged. Each response replaces pageResult's
     * value, so keeping results across pages is left to observers.
     */
    fun novelClassificationPagination(
        pageNum: Int,
        pageLimit: Int,
        serialize: String,
        sort: String,
        classId: String
    ) {
        launchRequest(
            block = {
                pageResult.value = repository.novelClassificationPagination(pageNum, pageLimit, serialize, sort, classId)
            },
            onError = { errorState.value = it })
    }

    fun bookClassList() {
        launchRequest(
            block = { labelList.value = repository.bookClassList() },
            onError = { errorState.value = it })
    }
}
