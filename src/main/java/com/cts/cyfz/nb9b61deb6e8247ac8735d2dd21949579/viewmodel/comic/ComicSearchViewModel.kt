/*
 * Loads a search ranking, runs keyword searches for comics and records user behavior events,
 * starting each through launchRequest. On success the repository result goes into that method's
 * own LiveData for observers. On failure the error message goes into the shared errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.app.data.model.remote.SearchHotListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.HomeRepository

class ComicSearchViewModel : BaseViewModel() {
    private val TAG = "ComicSearchViewModel"
    /**
     * Lazy, so each repository is built only on first use; a caller that never records behavior
     * never creates BehaviorRepository.
     */
    private val homeRepository by lazy { HomeRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    /**
     * Each LiveData keeps only the latest value, so a repeated call replaces the earlier result.
     */
    val hotSearchList = MutableLiveData<List<SearchHotListData>>()
    val comicSearchResults = MutableLiveData<List<ComicData>>()
    val behaviorAddResult = MutableLiveData<String>()

    /**
     * 加载搜索榜单
     */
    fun getHomeSearchRanking() {
        launchRequest({
            hotSearchList.value = homeRepository.getHomeSearchRanking()
        }) { errorMessage -> errorState.value = errorMessage }
    }

    /**
     * 关键字检索漫画
     * @param txt 关键字
     */
    fun getHomeComicSearch(txt: String) {
        launchRequest({
            // The keyword is passed through unchanged; empty or blank text is not filtered here.
            comicSearchResults.value = homeRepository.getHomeComicSearch(txt)
        }) { errorMessage -> errorState.value = errorMessage }
    }

    /**
     * 添加用户操作行为
     *
     * @param triggerPoint      行为触发点
     * @param behaviorModule    行为所属功能模块
     * @param behaviorType      行为类型
     * @param behaviorTarget    行为目标
     * @param behaviorTargetType 目标类型
     * @param contentName       内容名称
     * @param contentDetail     内容详情
     * @param referer           来源
     * @param behaviorDetail    行为详情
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
        launchRequest({
            // Arguments are forwarded in declaration order, and the returned string becomes the
            // new behaviorAddResult value.
            behaviorAddResult.value = behaviorRepository.addBehavior(
                triggerPoint, behaviorModule, behaviorType, behaviorTarget,
                behaviorTargetType, contentName, contentDetail, referer, behaviorDetail
            )
        }) { errorMessage -> errorState.value = errorMessage }
    }
}
