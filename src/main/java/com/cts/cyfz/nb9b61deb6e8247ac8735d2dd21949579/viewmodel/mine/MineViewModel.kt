/*
 * Exposes user info, a paged comic shelf, comic details and a behavior-record result as LiveData.
 * Each public method starts one request through launchRequest, calls the matching repository and
 * writes the response into its own field. Every failure message goes to the shared errorState. The
 * methods are independent, so none needs another to run first, and a later response replaces the
 * earlier one.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.ComicBookshelfData
import com.cts.cyfz.app.data.model.remote.ComicDetailsData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class MineViewModel : BaseViewModel() {
    /**
     * Repositories are created on first use, so a screen that calls only one method never builds
     * the other two.
     */
    private val userRepository by lazy { UserRepository() }
    private val comicRepository by lazy { ComicRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    /**
     * Each field keeps only the latest response, and every assignment uses value rather than
     * postValue, so the request blocks must run on the main thread.
     */
    val userInfo = MutableLiveData<UserInfoData>()
    val comicShelf = MutableLiveData<ComicBookshelfData>()
    val comicDetails = MutableLiveData<ComicDetailsData>()
    val behaviorResult = MutableLiveData<String?>()

    /**
     * Replaces comicShelf with just the requested page, e.g. loading page 2 overwrites page 1
     * instead of appending, so the observer must keep earlier pages.
     */
    fun findComicShelf(pageNum: Int, pageSize: Int) {
        launchRequest(
            block = {
                val response = comicRepository.findComicShelf(pageNum, pageSize)
                comicShelf.value = response
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }


    fun getFindUserInfo() {
            launchRequest(
                block = {
                    val response = userRepository.findUserInfo()
                    userInfo.value = response
                },
                onError = { errorMessage ->
                    errorState.value = errorMessage
                }
            )
    }

    /**
     * All nine strings go to addBehavior in this same order, and its response is nullable, so
     * behaviorResult may be set to null.
     */
    fun behaviorAdd(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType:String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ) {
        // errorState is shared by all four requests here, so an observer cannot tell which one
        // failed.
        launchRequest(
            block = {
                val response = behaviorRepository.addBehavior(
                    triggerPoint, behaviorModule, behaviorType,
                    behaviorTarget, behaviorTargetType,contentName,
                    contentDetail, referer, behaviorDetail
                )
                behaviorResult.value = response
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * Sends comicId and clickSource and publishes the returned details to comicDetails.
     */
    fun getComicUserClicksOnComic(comicId: String, clickSource: String) {
        launchRequest(
            block = {
                val response = comicRepository.getComicUserClicksOnComic(comicId, clickSource)
                comicDetails.value = response
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }
}
