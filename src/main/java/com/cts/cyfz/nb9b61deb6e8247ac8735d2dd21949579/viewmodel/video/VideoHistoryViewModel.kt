/*
 * Fetches one page of viewing history through a VideoRepository and publishes it in historyList.
 * Failure messages from the inherited launchRequest go into errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.VideoTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VideoRepository

class VideoHistoryViewModel : BaseViewModel() {
    private val repository by lazy { createRepository() }
    val historyList  = MutableLiveData<VideoTotalListData>()
    /**
     * page and pageSize are forwarded unchanged. Each successful call replaces historyList with
     * the new page rather than appending to it.
     */
    fun findShelfList(page: Int, pageSize: Int){
        launchRequest(
            block = {
                val response = repository.findShelfList(page, pageSize)
                historyList.value = response
            },
            onError = {msg -> onError(msg)}
        )
    }
    private fun onError(msg: String) {
        errorState.value = msg;
    }

    private fun createRepository() = VideoRepository()
}
