/*
 * Backs a bookshelf screen with two independent requests, a paged shelf query and a click report
 * that returns comic details. Each runs through launchRequest, publishing its success to bookshelf
 * or details and its failure message to the shared errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ComicBookshelfData
import com.cts.cyfz.app.data.model.remote.ComicDetailsData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository

/**
 * 漫画书架 ViewModel
 *
 * - [bookshelf]：我的书架分页
 * - [details]：点击漫画详情
 */
class ComicBookshelfViewModel : BaseViewModel() {

    /**
     * Created on the first request, not when the view model is built.
     */
    private val repository by lazy {
        ComicRepository()
    }

    val bookshelf = MutableLiveData<ComicBookshelfData>()
    val details = MutableLiveData<ComicDetailsData>()

    /**
     * 分页查询我的书架
     *
     * @param page 当前页码
     * @param size 每页条数
     */
    fun loadComicShelf(page: Int, size: Int) {
        // Each result replaces bookshelf with just that page, so combining pages is left to the
        // observer.
        launchRequest(
            block = {
                val result = repository.findComicShelf(page, size)
                bookshelf.value = result
            },
            onError = { errorMsg ->
                errorState.value = errorMsg
            }
        )
    }

    /**
     * 点击漫画上报详情
     *
     * @param comicId    漫画 ID
     * @param clickSource 点击来源
     */
    fun loadComicDetails(comicId: String, clickSource: String) {
        // One call both reports the click and fetches the details that get published.
        launchRequest(
            block = {
                val result = repository.getComicUserClicksOnComic(comicId, clickSource)
                details.value = result
            },
            onError = { errorMsg ->
                errorState.value = errorMsg
            }
        )
    }
}
