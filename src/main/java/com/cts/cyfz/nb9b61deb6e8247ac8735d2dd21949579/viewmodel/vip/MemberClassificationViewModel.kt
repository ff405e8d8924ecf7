/*
 * Backs the comic classification second-level page. Each public method hands launchRequest a block
 * that calls one repository and stores the result in its own LiveData for the page to observe.
 * Each call also passes its own failure handler, and all three handlers write the message to the
 * shared errorState. The calls are independent, so nothing fixes their order.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ClassificationLabelData
import com.cts.cyfz.app.data.model.remote.MemberComicListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

/**
 * 漫画分类二级页
 */
class MemberClassificationViewModel : BaseViewModel() {

    /**
     * Each repository is created on first use, so a page that never reports behavior never builds
     * a BehaviorRepository.
     */
    private val  comicRepository by lazy { ComicRepository() }

    private val  memberRepository by lazy { MemberRepository() }

    private val behaviorRepository by lazy { BehaviorRepository() }

    val classificationLabels= MutableLiveData<List<ClassificationLabelData>>()

    val  memberComicList= MutableLiveData<List<MemberComicListData>>()

    val  behaviorResult= MutableLiveData<String>()


    /**
     * 行为上报
     */
    fun addBehavior( triggerPoint : String,       //触发点
                     behaviorModule : String,     //行为模块
                     behaviorType : String,       //行为类型
                     behaviorTarget : String,     //行为目标
                     behaviorTargetType : String, //行为目标类型
                     contentName : String,        //内容名称
                     contentDetail : String,      //内容详情
                     referer : String,            //来源页
                     behaviorDetail : String) =       //行为详情
        launchRequest({
            // Assigning value uses setValue, which LiveData only allows on the main thread. Each
            // report replaces the previous behaviorResult.
            behaviorResult.value=
                behaviorRepository.addBehavior( triggerPoint,behaviorModule, behaviorType, behaviorTarget, behaviorTargetType,
                contentName,contentDetail,referer, behaviorDetail)
        }, ::postBehaviorError)

    /**
     * 获取漫画分类
     */
    fun loadComicClasses() =
        launchRequest({
            classificationLabels.value=

                comicRepository.classification()
            }, ::postClassificationError)


    /**
     * 查询二级页漫画列表
     * serialize: 连载状态
     * sort: 排序条件
     */
    fun loadMemberComicList( pageNum:Int,  pageSize:Int, classId:String, serialize:String, sort:String) =
        launchRequest({
            // Each call replaces the whole list rather than appending to it, so when paging by
            // pageNum the observer must merge the pages itself.
            memberComicList.value=

                memberRepository.memberComicList( pageNum, pageSize, classId, serialize, sort)
        }, ::postMemberComicError)

    /**
     * All three error handlers do the same thing, so an observer of errorState cannot tell which
     * request failed.
     */
    private fun postClassificationError(msg: String) {
        errorState.value = msg
    }
 private fun postBehaviorError(msg: String) {
        errorState.value = msg
    }

    private fun postMemberComicError(msg: String) {
        errorState.value = msg
    }

}
