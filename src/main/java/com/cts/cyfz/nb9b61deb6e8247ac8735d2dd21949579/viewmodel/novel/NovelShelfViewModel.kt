/*
 * Loads one page of the bookshelf through the repository and publishes it to observers, routing
 * any failure message into the inherited error state.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.NovelTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.NovelRepository

class NovelShelfViewModel : BaseViewModel() {

    private val repository by lazy { NovelRepository() }

    val shelfData = MutableLiveData<NovelTotalListData>()

    /**
     * pageNo and pageSize pass straight to the repository, and each loaded page replaces the
     * previous value instead of being appended.
     */
    fun loadShelf(pageNo: Int, pageSize: Int) {

        launchRequest({
            val result = repository.bookshelfList(pageNo, pageSize)

            shelfData.value = result
        }, {errorMessage -> errorState.value = errorMessage})

    }

}
