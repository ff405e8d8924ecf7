/*
 * Searches videos by name through a VideoRepository and exposes the matching list in
 * searchResults. Failures from the inherited launchRequest put their message into errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.VideoData1
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VideoRepository

class VideoSearchViewModel:BaseViewModel() {

    private val repository by lazy { createRepository() }
    val searchResults = MutableLiveData<List<VideoData1>>()
    /**
     * videoName is passed on as given. Each successful response replaces the whole searchResults
     * list, so observers see only the latest result.
     */
    fun searchVideos(videoName:String) {
        launchRequest(
            block = {
                val response = repository.videoSearchFor(videoName)
                searchResults.value = response
            },
            onError = {msg -> onError(msg)}
        )
    }
    private fun onError(msg: String) {
        errorState.value = msg;
    }

    private fun createRepository() = VideoRepository()
}
