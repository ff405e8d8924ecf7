/*
 * Runs the network calls behind a video details screen: loading the video and its chapters,
 * favourites, reading records, chapter permission, resource anomaly reports, ad price callbacks
 * and the VIP purchase flow. Each public method hands one repository call to the inherited
 * launchRequest and publishes the returned value into its own LiveData field, which the screen
 * observes. Every failure goes through a private report method into the shared errorState, so one
 * observer sees errors from all requests. The four repositories are built lazily, so a screen only
 * creates the ones its calls actually touch. No method depends on another having run first;
 * callers pass every id themselves.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.app.data.model.remote.VideoDetailsChapterListData
import com.cts.cyfz.app.data.model.remote.VideoDetailsData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.AdRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.SystemRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VideoRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

/**
 * launchRequest and errorState are both inherited from BaseViewModel; every request method here
 * relies on them.
 */
class VideoDetailsViewModel : BaseViewModel() {
    
    /**
     * Kotlin's default lazy is synchronized, so each repository is built at most once per
     * ViewModel, on first use; for example, a screen that only calls loadVideo never creates the
     * VIP, ad or system repositories.
     */
    private val videoRepositoryLazy: Lazy<VideoRepository> = lazy {
        createVideoRepository()
    }
    
    private val systemRepositoryLazy: Lazy<SystemRepository> = lazy {
        createSystemRepository()
    }
    
    private val vipRepositoryLazy: Lazy<VipRepository> = lazy {
        createVipRepository()
    }
    
    private val adRepositoryLazy: Lazy<AdRepository> = lazy {
        createAdRepository()
    }
    
    /**
     * Every read goes through the lazy delegate, so the first access to this property runs
     * createVideoRepository and later accesses reuse that instance.
     */
    private val videoRepository: VideoRepository
        get() = videoRepositoryLazy.value
    
    private val adRepository: AdRepository
        get() = adRepositoryLazy.value
    
    private val vipRepository: VipRepository
        get() = vipRepositoryLazy.value
    
    private val systemRepository: SystemRepository
        get() = systemRepositoryLazy.value
    
    /**
     * Each field keeps only the last value written, and a newly attached observer receives it
     * again; a second call of the same method replaces the earlier result.
     */
    val deleteFavoritesResult = MutableLiveData<String>()
    val collectResult = MutableLiveData<String>()
    /**
     * These three fields are nullable, so a null from the repository is published as is and
     * observers must handle it.
     */
    val videoDetails = MutableLiveData<VideoDetailsData?>()
    val chapterDetails = MutableLiveData<VideoDetailsChapterListData?>()
    val startReadingResult = MutableLiveData<String>()
    val readingRecordEndResult = MutableLiveData<String>()
    val resourceAnomalyResult = MutableLiveData<String>()
    val memberPriceList = MutableLiveData<List<VIPCenterListData>>()
    val paymentMethods = MutableLiveData<List<PaymentMethodListData>>()
    val paymentData = MutableLiveData<PaymentData?>()
    val paymentFailedResult = MutableLiveData<String>()
    val paymentResult = MutableLiveData<String>()
    /**
     * Both fields hold Boolean flags: the ad price callback outcome and the chapter permission
     * check.
     */
    val serverCallbackResult = MutableLiveData<Boolean>()
    val chapterPermission = MutableLiveData<Boolean>()

    fun startReadingRecord(videoId: String) {
        // Results are written with value rather than postValue, so this block must run on the main
        // thread for LiveData to accept it.
        launchRequest(block = {
            startReadingResult.value = videoRepository.userVideoReadingRecordStart(videoId)
        }, onError = {
            reportReadingStartError(it)
        })
    }

    fun loadPaymentMethods(versionNumber: String) {
        launchRequest(block = {
            paymentMethods.value = vipRepository.getPaymentMethod(versionNumber)
        }, onError = {
            reportPaymentMethodError(it)
        })
    }

    fun reportPaymentFailed(orderId: String, status: String) {
        launchRequest(block = {
            paymentFailedResult.value = vipRepository.startPaymentFailed(orderId, status)
        }, onError = {
            reportPaymentFailedError(it)
        })
    }

    /**
     * The five strings are passed to the repository unchanged and in this order; swapping
     * arguments at the call site would not be caught, since all are String.
     */
    fun initiatePayment(methodId: String, priceId: String, purchaseSource: String, sourceId: String, versionCode: String) {
        launchRequest(block = {
            paymentData.value = vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode)
        }, onError = {
            reportPaymentInitError(it)
        })
    }

    fun checkChapterPermission(chapterId: String) {
        launchRequest(block = {
            chapterPermission.value = videoRepository.userByVideoChapter(chapterId)
        }, onError = {
            reportChapterCheckError(it)
        })
    }

    fun collectVideo(videoId: String) {
        launchRequest(block = {
            collectResult.value = videoRepository.clickVideoCollect(videoId)
        }, onError = {
            reportCollectError(it)
        })
    }

    fun checkResourceAnomaly(resourceId: String, chapterId: String, types: String) {
        launchRequest(block = {
            resourceAnomalyResult.value = systemRepository.resourceAnomaly(resourceId, chapterId, types)
        }, onError = {
            reportResourceAnomalyError(it)
        })
    }

    /**
     * The orderId is supplied by the caller; nothing here reads it from paymentData.
     */
    fun queryPaymentResult(orderId: String) {
        launchRequest(block = {
            paymentResult.value = vipRepository.queryPaymentResult(orderId)
        }, onError = {
            reportPaymentResultError(it)
        })
    }

    fun selectVideoChapter(videoId: String, chapterId: String) {
        launchRequest(block = {
            chapterDetails.value = videoRepository.clickVideoChapter(videoId, chapterId)
        }, onError = {
            reportChapterError(it)
        })
    }

    /**
     * Despite sitting with the payment calls, this goes to the ad repository and publishes a
     * Boolean into serverCallbackResult.
     */
    fun checkPriceCallback(price: String, source: String) {
        launchRequest(block = {
            serverCallbackResult.value = adRepository.serverCallback(price, source)
        }, onError = {
            reportServerCallbackError(it)
        })
    }

    /**
     * Takes a records id rather than a video id; this class keeps no link between a started and an
     * ended record.
     */
    fun endReadingRecord(recordsId: String) {
        launchRequest(block = {
            readingRecordEndResult.value = videoRepository.userVideoReadingRecordEnd(recordsId)
        }, onError = {
            reportReadingEndError(it)
        })
    }

    /**
     * videoIdList is one String passed through unchanged, so any joining of several ids is up to
     * the caller.
     */
    fun deleteFavorites(videoIdList: String) {
        launchRequest(block = {
            deleteFavoritesResult.value = videoRepository.videoDeleteFavorites(videoIdList)
        }, onError = {
            reportDeleteFavoritesError(it)
        })
    }

    fun loadVideo(videoId: String) {
        launchRequest(block = {
            videoDetails.value = videoRepository.clickVideo(videoId)
        }, onError = {
            reportVideoError(it)
        })
    }

    fun loadMemberPriceList() {
        launchRequest(block = {
            memberPriceList.value = vipRepository.getMemberPriceList()
        }, onError = {
            reportMemberPriceError(it)
        })
    }

    /**
     * All report methods do the same thing: they write the message to errorState, so an error
     * cannot be traced back to the request that caused it, and a later failure overwrites an
     * earlier one.
     */
    private fun reportPaymentResultError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportReadingStartError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportResourceAnomalyError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportPaymentFailedError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportPaymentInitError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportVideoError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportChapterError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportServerCallbackError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportMemberPriceError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportDeleteFavoritesError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportCollectError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportReadingEndError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportPaymentMethodError(errorMessage: String) {
        errorState.value = errorMessage
    }

    private fun reportChapterCheckError(errorMessage: String) {
        errorState.value = errorMessage
    }

    /**
     * These factories are called only from the lazy initializers above, and each makes a fresh
     * instance with no arguments.
     */
    private fun createVideoRepository(): VideoRepository {
        return VideoRepository()
    }

    private fun createAdRepository(): AdRepository {
        return AdRepository()
    }

    private fun createVipRepository(): VipRepository {
        return VipRepository()
    }

    private fun createSystemRepository(): SystemRepository {
        return SystemRepository()
    }
}
