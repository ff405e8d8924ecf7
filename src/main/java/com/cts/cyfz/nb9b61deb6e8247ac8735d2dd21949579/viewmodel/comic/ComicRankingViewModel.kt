/*
 * Feeds a comic ranking screen through LiveData. getComicMangeRanking fetches one page of rankings
 * from ComicRepository into rankingData, and behaviorAdd sends nine behavior fields to
 * BehaviorRepository and publishes the returned string to behaviorAddResult. Both hand their work
 * and an error handler to launchRequest. Failures from either call land in the shared errorState,
 * so an observer cannot tell from errorState alone which request failed.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ComicTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository

class ComicRankingViewModel : BaseViewModel() {

    // 通过 lazy 延迟创建仓库
    private val comicRepository by lazy { ComicRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    // 用于保存排行榜数据
    val rankingData = MutableLiveData<ComicTotalListData>()

    // 用于保存添加行为的结果
    val behaviorAddResult = MutableLiveData<String>()

    /**
     * 加载排行榜数据
     */
    fun getComicMangeRanking(
        pageSize: Int,
        pageIndex: Int,
        type: String,
        sort: String
    ) {
        // The repository takes pageIndex before pageSize, the reverse of this method's parameters,
        // so a matching order here requests the wrong page without any error.
        launchRequest(
            {
                // 仓库参数顺序为先 sort 后 type
                val data = comicRepository.comicMangaRanking(
                    pageIndex,
                    pageSize,
                    sort,
                    type
                )
                // Assigning value rather than calling postValue only works if this block runs on
                // the main thread, since LiveData rejects setValue from other threads.
                rankingData.value = data
            },
            { errorMsg ->
                errorState.value = errorMsg
            }
        )
    }

    /**
     * 提交行为数据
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
                val result = behaviorRepository.addBehavior(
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
                behaviorAddResult.value = result
            },
            { errorMsg -> errorState.value = errorMsg }
        )
    }
}
