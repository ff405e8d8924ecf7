/*
 * Fetches picture details for one mid through a repository built on first use and publishes them
 * in pictureDetails; a failure's message goes to the inherited errorState instead. Observers watch
 * both LiveData fields, which stay empty until loadImages is called.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.picture

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.PictureDetailsListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.YouliaoRepository

class PictureDetailsViewModel : BaseViewModel() {

    /**
     * Built on first access, so a model that never loads creates no repository.
     */
    private val repository by lazy { createRepository() }

    companion object {
        private fun createRepository(): YouliaoRepository = YouliaoRepository()

        fun repositoryOf(model: PictureDetailsViewModel): YouliaoRepository = model.repository

        fun reportError(model: PictureDetailsViewModel, errorMessage: String) {
            model.errorState.value = errorMessage
        }
    }

    val pictureDetails = MutableLiveData<PictureDetailsListData>()

    fun loadImages(mid: String) {
        launchRequest({
            val data = repositoryOf(this@PictureDetailsViewModel).fetchPictureDetails(mid)
            pictureDetails.value = data
        }, { reportError(this@PictureDetailsViewModel, it) })
    }
}
