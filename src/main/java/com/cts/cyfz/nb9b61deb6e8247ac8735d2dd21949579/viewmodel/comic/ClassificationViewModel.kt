/*
 * Loads comic classification labels and paged comic lists from ComicRepository, and reports user
 * behavior through BehaviorRepository, each exposed through its own LiveData. Every public method
 * wraps one repository call in launchRequest, writes the success value to the matching LiveData
 * and sends any failure to the errorState inherited from BaseViewModel. Because that errorState is
 * shared, its observers cannot tell which request failed.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ClassificationLabelData
import com.cts.cyfz.app.data.model.remote.ComicTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository

class ClassificationViewModel : BaseViewModel() {
    
    /**
     * Both repositories are created lazily on first use, so a screen that only loads labels never
     * builds BehaviorRepository.
     */
    private val comicRepository by lazy { ComicRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }
    
    // 分类标签数据
    val classLabels = MutableLiveData<List<ClassificationLabelData>>()
    
    // 分页数据
    val comicPage = MutableLiveData<ComicTotalListData>()
    
    // 行为上报结果
    val behaviorResult = MutableLiveData<String>()
    
    /**
     * 获取分类标签列表
     */
    fun getComicClassification() {
        // Whatever the repository returns replaces classLabels as it is, with no check for an
        // empty list.
        launchRequest(
            block = {
                val result = comicRepository.classification()
                classLabels.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
    
    /**
     * 加载指定分类的漫画数据（分页）
     */
    fun getComicClassificationPage(
        page: Int,
        pageSize: Int,
        types: String,
        serialize: String,
        sort: String,
        classId: String
    ) {
        // comicPage holds only the most recent page, and each call overwrites it, so the observer
        // must gather pages itself for a growing list.
        launchRequest(
            block = {
                val result = comicRepository.classificationPage(
                    pageNum = page,
                    pageSize = pageSize,
                    orderByDesc = types,
                    orderByName = serialize,
                    title = sort,
                    classId = classId
                )
                comicPage.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
    
    /**
     * 添加用户行为记录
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
        // Works like BookViewModel.behaviorAdd, but a failure here lands in the same errorState as
        // the classification errors.
        launchRequest(
            block = {
                val result = behaviorRepository.addBehavior(
                    triggerPoint, behaviorModule, behaviorType,
                    behaviorTarget, behaviorTargetType,
                    contentName, contentDetail, referer, behaviorDetail
                )
                behaviorResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
}
