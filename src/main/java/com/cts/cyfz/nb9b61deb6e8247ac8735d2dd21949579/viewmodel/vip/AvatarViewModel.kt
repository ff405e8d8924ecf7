/*
 * Backs an avatar dress-up screen with three requests: loading a user's asset list, applying one
 * asset, and recording a behaviour event. Each method passes launchRequest a success block and an
 * error block. The success block writes the repository's return value into that request's own
 * LiveData. The error block writes the message into errorState, which all three methods share.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip

import androidx.lifecycle.MutableLiveData
import annotation.NonNull
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.MemberRepository

/**
 * 头像装扮相关ViewModel，负责资产列表、使用资产与行为记录。
 */
class AvatarViewModel : BaseViewModel() {

    /**
     * 会员仓库。
     */
    @NonNull
    private val memberRepository: MemberRepository by lazy {
        // Created on the first loadAssetList or useAsset call, after which both methods reuse this
        // one instance.
        MemberRepository()
    }

    /**
     * 行为仓库。
     */
    @NonNull
    private val behaviorRepository: BehaviorRepository by lazy {
        // Created only when addBehavior first runs.
        BehaviorRepository()
    }

    /**
     * 资产列表响应。
     */
    @NonNull
    val assetList: MutableLiveData<List<AssetListData>> = MutableLiveData()

    /**
     * 使用资产响应。
     */
    @NonNull
    val useToAssetResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 行为新增响应。
     */
    @NonNull
    val behaviorResult: MutableLiveData<String> = MutableLiveData()

    /**
     * 添加行为记录。
     *
     * @param triggerPoint 触发点。
     * @param behaviorModule 行为模块。
     * @param behaviorType 行为类型。
     * @param behaviorTarget 行为目标。
     * @param behaviorTargetType 行为目标类型。
     * @param contentName 内容名称。
     * @param contentDetail 内容详情。
     * @param referer 来源。
     * @param behaviorDetail 行为详情。
     */
    fun addBehavior(
        @NonNull triggerPoint: String,
        @NonNull behaviorModule: String,
        @NonNull behaviorType: String,
        @NonNull behaviorTarget: String,
        @NonNull behaviorTargetType: String,
        @NonNull contentName: String,
        @NonNull contentDetail: String,
        @NonNull referer: String,
        @NonNull behaviorDetail: String
    ) {
        // All nine strings are forwarded unchanged and in the same order. A failure here lands in
        // the shared errorState, so an observer cannot tell it apart from an asset request
        // failure.
        launchRequest(
            {
                // Setting value directly, not through postValue, means this block must run on the
                // main thread for LiveData to accept it.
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
            },
            { message ->
                errorState.value = message
            }
        )
    }

    /**
     * 载入资产列表。
     *
     * @param userId 用户Id。
     * @param equityType 权益类型。
     */
    fun loadAssetList(@NonNull userId: String, @NonNull equityType: String) {
        launchRequest(
            {
                // Replaces the whole list rather than appending, so a later call with a different
                // equityType overwrites the earlier result.
                assetList.value = memberRepository.assetList(userId, equityType)
            },
            { message ->
                errorState.value = message
            }
        )
    }

    /**
     * 使用资产。
     *
     * @param userId 用户Id。
     * @param useDress 是否使用。
     * @param userAssetId 用户资产Id。
     * @param equityType 权益类型。
     */
    fun useAsset(
        @NonNull userId: String,
        @NonNull useDress: String,
        @NonNull userAssetId: String,
        @NonNull equityType: String
    ) {
        launchRequest(
            {
                // useDress stays a String and is forwarded as given. Only the repository's answer
                // comes back as a Boolean.
                useToAssetResult.value = memberRepository.useToAsset(userId, useDress, userAssetId, equityType)
            },
            { message ->
                errorState.value = message
            }
        )
    }
}
