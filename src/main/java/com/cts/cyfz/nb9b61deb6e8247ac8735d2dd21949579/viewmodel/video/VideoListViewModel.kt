/*
 * Requests one page of videos through a VideoRepository and publishes the result in videoList. Any
 * failure message from the inherited launchRequest is sent to errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.VideoTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VideoRepository

class VideoListViewModel : BaseViewModel() {
    private val repository by lazy { createRepository() }

    val videoList = MutableLiveData<VideoTotalListData>()

    /**
     * Each successful call overwrites videoList with only the newest page, so observers that show
     * several pages must merge them.
     */
    fun findVideoList(page: Int, pageSize: Int) {
        launchRequest(
            block = {
                val response = repository.getFindVideoList(page, pageSize)
                videoList.value = response
            },
            onError = {msg -> onError(msg)}
        )
    }
    private fun onError(msg: String) {
        errorState.value = msg;
    }

    private fun createRepository() = VideoRepository()
}
