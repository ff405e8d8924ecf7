/*
 * Loads comic home-screen content and records user behavior events, giving each kind of result its
 * own LiveData. Each request method passes two lambdas to the inherited launchRequest. The first
 * calls a repository and writes the response into one LiveData. The second writes the failure
 * message into the shared errorState. Both repositories are built lazily on first use and then
 * reused, and the request methods do not depend on each other, so they can be called in any order.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ComicChartListData
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.app.data.model.remote.ComicModuleListData
import com.cts.cyfz.app.data.model.remote.ComicTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.HomeRepository

class ComicLabelViewModel : BaseViewModel() {

    private val tag = "ComicLabelViewModel"

    /**
     * Public and lazily built on first access, so no repository exists until a request or an
     * outside caller touches it; every later access reuses that same instance.
     */
    val homeRepository: HomeRepository by lazy {
        createHomeRepository()
    }

    private val behaviorRepository: BehaviorRepository by lazy {
        createBehaviorRepository()
    }

    /**
     * Each holder keeps only the latest response of its request: a new success replaces the old
     * value, while a failure only sets errorState and leaves the last good value in place.
     */
    private val comicList = MutableLiveData<List<ComicData>>()
    private val chartList = MutableLiveData<ComicChartListData>()
    private val moduleList = MutableLiveData<ComicModuleListData>()

    private val totalList = MutableLiveData<ComicTotalListData>()

    private val behaviorResult = MutableLiveData<String>()


    /**
     * These getters hand out the mutable holders themselves, so any caller can write to them as
     * well as observe them.
     */
    fun getComicList(): MutableLiveData<List<ComicData>> {
        return comicList
    }

    fun getChartList(): MutableLiveData<ComicChartListData> {
        return chartList
    }

    fun getModuleList(): MutableLiveData<ComicModuleListData> {
        return moduleList
    }

    fun getTotalList(): MutableLiveData<ComicTotalListData> {
        return totalList
    }

    fun getBehaviorResult(): MutableLiveData<String> {
        return behaviorResult
    }


    fun getHomeRotatingData(display: String) {
        // All five request methods send failures to the same errorState, so an observer of it
        // alone cannot tell which request failed.
        launchRequest(
            {
                val response = homeRepository.getHomeRotatingData(display)
                getComicList().value = response
            },
            { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * pageNo and pageSize pass through unchanged as strings, and the response overwrites totalList
     * rather than appending, so loading page 2 after page 1 leaves only page 2 here; any merging
     * of pages has to happen in the observer.
     */
    fun getHomeWaterfallFlow(display: String, pageNo: String, pageSize: String) {
        launchRequest(
            {
                val response = homeRepository.getHomeWaterfallFlow(display, pageNo, pageSize)
                getTotalList().value = response
            },
            { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    fun getMangaRankingList(display: String) {
        launchRequest(
            {
                val response = homeRepository.getMangaRankingList(display)
                getChartList().value = response
            },
            { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    fun getModuleData(display: String) {
        launchRequest(
            {
                val response = homeRepository.getModuleData(display)
                getModuleList().value = response
            },
            { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * The nine string fields are passed to addBehavior in the same order and are not checked here,
     * so empty values go through as they are.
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
    ) {
        launchRequest(
            {
                val response = behaviorRepository.addBehavior(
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
                getBehaviorResult().value = response
            },
            { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }


    private fun createHomeRepository() :HomeRepository{
        return HomeRepository()
    }

    private fun createBehaviorRepository() :BehaviorRepository{
        return BehaviorRepository()
    }

}
