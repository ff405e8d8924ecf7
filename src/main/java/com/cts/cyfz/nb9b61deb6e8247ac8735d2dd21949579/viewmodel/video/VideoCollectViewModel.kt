/*
 * Loads pages of collected videos and deletes collected entries through a lazily built
 * VideoRepository. Both calls go through the inherited launchRequest. On success the response is
 * stored in collectList or deleteResult for observers. Any failure message is copied into the
 * inherited errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.VideoTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VideoRepository

class VideoCollectViewModel : BaseViewModel() {
    /**
     * Built on first access by lazy, so a view model that never loads or deletes creates no
     * repository.
     */
    private val repository by lazy { createRepository() }
    val collectList = MutableLiveData<VideoTotalListData>()
    val deleteResult = MutableLiveData<String>()

    /**
     * videoIdList is passed to the repository unchanged as one string, and the string it returns
     * becomes deleteResult.
     */
    fun deleteFavorites(videoIdList:String) {
        launchRequest(
            block = {
                val response = repository.videoDeleteFavorites(videoIdList)
                deleteResult.value = response
            },
            onError = {msg -> onDeleteError(msg)}
        )
    }

    fun findVideoCollectList(page: Int, pageSize: Int){
        launchRequest(
            block = {
                val response = repository.getFindVideoCollectList(page,pageSize)
                collectList.value = response
            },
            onError = {msg -> onFindError(msg)}
        )
    }

    private fun onDeleteError(msg: String) {
        errorState.value = msg;
    }
    private fun onFindError(msg: String) {
        errorState.value = msg;
    }

    private fun createRepository() = VideoRepository()

}
