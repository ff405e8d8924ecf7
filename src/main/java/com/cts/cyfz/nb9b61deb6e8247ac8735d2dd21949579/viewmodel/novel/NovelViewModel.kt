/*
 * Fetches the home-screen data on each call and publishes it to observers, sending failure
 * messages to the inherited error state.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.book.NovelHomeData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.NovelRepository

class NovelViewModel : BaseViewModel() {

    /**
     * Built on first access, so no repository exists until loadHome first runs.
     */
    private val repository by lazy {
        NovelRepository()
    }

    // 首页
    val homeData = MutableLiveData<NovelHomeData>()

    fun loadHome() {
        launchRequest({
            val home = repository.bookHome()

            homeData.value = home
        }, {errorMessage -> errorState.value = errorMessage})
    }

}
