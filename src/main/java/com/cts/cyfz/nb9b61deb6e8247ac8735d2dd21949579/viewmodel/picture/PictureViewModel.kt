/*
 * Loads a page of video picture list data from a repository built on first use into pictureList,
 * and sends any failure message to the inherited errorState. The three loadHome arguments pass to
 * the repository unchanged, so their meaning and valid ranges are set there.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.picture

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.VideoPictureListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.YouliaoRepository

class PictureViewModel : BaseViewModel() {

    private val repository by lazy { createRepository() }

    companion object {
        private fun createRepository(): YouliaoRepository = YouliaoRepository()

        fun repositoryOf(model: PictureViewModel): YouliaoRepository = model.repository

        fun reportError(model: PictureViewModel, errorMessage: String) {
            model.errorState.value = errorMessage
        }
    }

    /**
     * Holds only the latest result; each successful loadHome replaces the previous value instead
     * of adding to it.
     */
    val pictureList = MutableLiveData<VideoPictureListData>()

    fun loadHome(more: Int, length: Int, kind: String) {
        launchRequest({
            val data = repositoryOf(this@PictureViewModel).fetchVideoPictures(more, length, kind)
            pictureList.value = data
        }, { reportError(this@PictureViewModel, it) })
    }
}
