/*
 * Loads a paged comic collection, deletes collection entries, records behavior events and fetches
 * detail-page recommendations. Each public method hands launchRequest two blocks: the first stores
 * a repository result in one LiveData, and the second puts what it receives into errorState. Both
 * repositories are built only on first use. The public getters return the backing MutableLiveData
 * itself, so observers can also write to it.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.app.data.model.remote.ComicTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository

class ComicCollectViewModel : BaseViewModel() {
    val tag = "ComicCollectViewModel"

    /**
     * 仓库层
     */
    private val repository by lazy {
        // Built once per ViewModel on first access through lazy, then reused by every later
        // request.
        createRepository()
    }

    private val behaviorRepository by lazy {
        createBehaviorRepository()
    }

    private fun createRepository() = ComicRepository()

    private fun createBehaviorRepository() = BehaviorRepository()

    private val deleteResultData = MutableLiveData<String>()

    private val totalListLiveData = MutableLiveData<ComicTotalListData>()

    private val comicListData = MutableLiveData<List<ComicData>>()

    private val behaviorResultData = MutableLiveData<String>()

    /**
     * Exposes the writable instance rather than a read-only LiveData view.
     */
    val behaviorResult: MutableLiveData<String>
        get() = behaviorResultData

    val recommendations: MutableLiveData<List<ComicData>>
        get() = comicListData

    val totalListData: MutableLiveData<ComicTotalListData>
        get() = totalListLiveData

    val deleteResult: MutableLiveData<String>
        get() = deleteResultData

    fun findComicCollect(pageNum: Int, pageSize: Int) = launchRequest({
        // Assignment replaces the previous page, so loading page 2 does not append to page 1.
        totalListData.value = repository.findComicCollect(pageNum, pageSize)
    }) {
        errorState.value = it
    }

    /**
     * comicIdList is passed on as one string, unchanged.
     */
    fun deleteComicCollect(comicIdList: String) = launchRequest({
        deleteResult.value = repository.deleteComicCollect(comicIdList)
    }) {
        errorState.value = it
    }

    /**
     * All nine arguments are Strings forwarded by position, so the compiler cannot catch two
     * swapped arguments.
     */
    fun behaviorAdd(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ) = launchRequest({
        behaviorResult.value = behaviorRepository.addBehavior(
            triggerPoint,
            behaviorModule,
            behaviorType,
            behaviorTarget,
            behaviorTargetType,
            contentName,
            contentDetail,
            referer,
            behaviorDetail
        )
    }, {
        errorState.value = it
    })

    fun comicDetailPageRecommendation(comicId: String) = launchRequest({
        // Each call overwrites the previous recommendations, even those for another comic.
        recommendations.value = repository.comicDetailPageRecommendation(comicId)
    }, {
        errorState.value = it
    })
}
