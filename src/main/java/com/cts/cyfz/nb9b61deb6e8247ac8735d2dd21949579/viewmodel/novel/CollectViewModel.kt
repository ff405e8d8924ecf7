/*
 * Wraps three NovelRepository calls, a paged NovelTotalListData fetch, a NovelData list fetch and
 * a delete that takes a single id string, each run through BaseViewModel's launchRequest. On
 * success, each result goes into that call's own LiveData. Every failure goes into the shared
 * errorState, so observers watch one error stream for all three.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.NovelData
import com.cts.cyfz.app.data.model.remote.NovelTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.NovelRepository

class CollectViewModel : BaseViewModel() {
    /**
     * Built lazily on the first request, then one instance serves all three calls.
     */
    private val repository by lazy { NovelRepository() }
    val collectTotal = MutableLiveData<NovelTotalListData>()
    val favoriteBooks = MutableLiveData<List<NovelData>>()
    val deleteResult = MutableLiveData<String>()

    fun bookFavoriteList(num: Int, limit: Int) {
        launchRequest(
            block = { collectTotal.value = repository.bookFavoriteList(num, limit) },
            onError = { errorState.value = it })
    }

    fun bookLovely() {
        launchRequest(
            block = { favoriteBooks.value = repository.bookLovely() },
            onError = { errorState.value = it })
    }

    /**
     * bookIdList goes to the repository unchanged as one String, so its format is whatever 批量删除收藏
     * expects.
     */
    fun bookDeleteFavorite(bookIdList: String) {
        launchRequest(
            block = { deleteResult.value = repository.bookDeleteFavorite(bookIdList) },
            onError = { errorState.value = it })
    }
}
