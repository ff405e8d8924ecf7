/*
 * Exposes the video home list and a resource anomaly check result as LiveData. Each method hands a
 * repository call to launchRequest, publishes the returned value into its own LiveData and sends
 * failures to the shared errorState. Both repositories are created lazily, on first use.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.VideoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.SystemRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VideoRepository

class VideoViewModel : BaseViewModel() {

    /**
     * 视频数据仓库
     */
    private val videoRepository by lazy { VideoRepository() }

    /**
     * 系统数据仓库
     */
    private val systemRepository by lazy { SystemRepository() }

    /**
     * 视频首页列表
     */
    val videoList = MutableLiveData<List<VideoData>>()

    /**
     * 资源异常检查结果
     */
    val resourceAnomalyResult = MutableLiveData<String>()

    /**
     * 加载视频首页列表
     */
    fun loadVideoHomeList() {
        launchRequest(
            {
                // Assigning value rather than postValue means this block must run on the main
                // thread.
                videoList.value = videoRepository.videoHomeList()
            },
            {
                // Both requests report failures to this one errorState, so an observer cannot tell
                // which request failed.
                errorState.value = it
            }
        )
    }

    /**
     * 检测资源异常
     */
    fun checkResourceAnomaly(
        resourceId: String,
        chapterId: String,
        types: String
    ) {
        launchRequest(
            {
                // The three string arguments are passed on unchanged, and the returned string
                // replaces any earlier result.
                resourceAnomalyResult.value = systemRepository.resourceAnomaly(
                    resourceId,
                    chapterId,
                    types
                )
            },
            {
                errorState.value = it
            }
        )
    }
}
