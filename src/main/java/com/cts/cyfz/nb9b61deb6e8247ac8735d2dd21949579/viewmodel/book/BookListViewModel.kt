/*
 * Exposes comic bookshelf, collection, recommendation and behavior-logging requests to the UI as
 * LiveData. Each public method passes two lambdas to launchRequest from BaseViewModel. The first
 * calls one repository method and stores its result in a field used only by that method. The
 * second copies any error into the shared errorState. Observers therefore watch one field per
 * operation for results, and errorState for failures from all of them.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.book

import androidx.lifecycle.MutableLiveData

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ComicBookshelfData
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.app.data.model.remote.ComicDetailsData
import com.cts.cyfz.app.data.model.remote.ComicTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository

class BookListViewModel : BaseViewModel() {

    /**
     * Public and lazy, so the repository is built on the first request or the first outside
     * access, not when the view model is constructed.
     */
    val comicRepository by lazy { ComicRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }
    /**
     * Each field below holds only the latest result of its one method, and a later call overwrites
     * it. A failed call skips the assignment, so the previous value stays.
     */
    val bookshelf = MutableLiveData<ComicBookshelfData>()
    val comicDetails = MutableLiveData<ComicDetailsData>()
    val recommendations = MutableLiveData<List<ComicData>>()
    val deleteMessage = MutableLiveData<String>()
    val totalList = MutableLiveData<ComicTotalListData>()
    val deleteResult = MutableLiveData<Boolean>()
    val behaviorAddResult = MutableLiveData<String>()

    /**
     * 查询书架漫画
     */
    fun loadComicShelf(page: Int, pageSize: Int) {
        launchRequest({
            val data = comicRepository.findComicShelf(page, pageSize)
            // Setting value directly, rather than calling postValue, only works on the main
            // thread, so this block must run there.
            bookshelf.value = data
        }, { error ->
            errorState.value = error
        })
    }

    /**
     * 获取漫画点击详情
     *
     * @param comicId 漫画id
     * @param clickSource 点击来源
     */
    fun recordComicClick(comicId: String, clickSource: String) {
        launchRequest({
            // This request records a click, but its returned details are what gets published to
            // comicDetails.
            val data = comicRepository.getComicUserClicksOnComic(comicId, clickSource)
            comicDetails.value = data
        }, { error ->
            errorState.value = error
        })
    }

    /**
     * 漫画推荐
     * @param comicId 漫画id
     */
    fun loadComicRecommendation(comicId: String) {
        launchRequest({
            val data = comicRepository.comicDetailPageRecommendation(comicId)
            recommendations.value = data
        }, { error ->
            errorState.value = error
        })
    }

    /**
     * 取消收藏
     *
     * @param comicId 漫画id
     */
    fun deleteComicCollect(comicId: String) {
        launchRequest({
            val message = comicRepository.deleteComicCollect(comicId)
            deleteMessage.value = message
        }, { error ->
            errorState.value = error
        })
    }

    /**
     * 漫画总收藏列表
     *
     * @param type
     * @param size
     */
    fun loadComicTotalList(type: Int, size: Int) {
        launchRequest({
            val data = comicRepository.findComicCollect(type, size)
            totalList.value = data
        }, { error ->
            errorState.value = error
        })
    }

    /**
     *删除书架漫画
     *
     * @param comicIds
     */
    fun removeComicsFromShelf(comicIds: List<String>) {
        launchRequest({
            // The repository's boolean is published as-is. The whole list goes in one call with no
            // empty check, so an empty list still makes a request.
            val success = comicRepository.delComicShelf(comicIds)
            deleteResult.value = success

        }, { error ->
            errorState.value = error
        })
    }

    /**
     * 新增行为
     */
    fun addBehavior(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ) {
        launchRequest({
            // All nine strings are forwarded by position in declared order. Reordering parameters
            // here or in the repository would silently swap fields.
            val result = behaviorRepository.addBehavior(
                triggerPoint, behaviorModule, behaviorType, behaviorTarget,
                behaviorTargetType, contentName, contentDetail, referer, behaviorDetail
            )
            behaviorAddResult.value = result
        }, { error ->
            errorState.value = error
        })
    }


}
