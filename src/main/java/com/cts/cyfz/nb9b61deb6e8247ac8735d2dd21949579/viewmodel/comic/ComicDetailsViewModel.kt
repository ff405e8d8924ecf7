/*
 * Backs a comic details and reading screen: each public method sends one request through a
 * repository and publishes the result in its own LiveData field for views to observe. Every method
 * hands launchRequest, from BaseViewModel, two lambdas: one writes the repository result into the
 * matching field, and the other passes an error string to the shared errorState. The five
 * repositories are built lazily, so none exists until a method that needs it runs. No method here
 * reads another's output, so this class imposes no call order, and any chaining of results is left
 * to the callers.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.BarrageListData
import com.cts.cyfz.app.data.model.remote.ChapterModuleItem
import com.cts.cyfz.app.data.model.remote.ComicDetailsData
import com.cts.cyfz.app.data.model.remote.ComicDetailsPagerData
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.AdRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.BehaviorRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.ComicRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.SystemRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

class ComicDetailsViewModel:BaseViewModel() {
    /**
     * Each lazy delegate calls its companion factory once, on first access, and then reuses that
     * object, so a ViewModel holds at most one of each repository; default lazy is synchronized,
     * so two threads touching it first still get a single instance.
     */
    private val comicRepository by lazy { createComicRepository() }
    private val systemRepository by lazy { createSystemRepository() }
    private val vipRepository by lazy { createVipRepository() }
    private val adRepository by lazy { createAdRepository() }
    private val behaviorRepository by lazy { createBehaviorRepository() }

    /**
     * Each field holds only the latest successful result; failures never touch these fields, so
     * after an error an observer still sees the previous value.
     */
    val comicDetails = MutableLiveData<ComicDetailsData>()
    val chapterPagerList = MutableLiveData<List<ComicDetailsPagerData>>()
    val resourceAnomaly = MutableLiveData<String>()
    val deleteCollectResult = MutableLiveData<String>()
    val addCollectResult = MutableLiveData<String>()
    val readingRecordStart = MutableLiveData<String>()
    val readingRecordEnd = MutableLiveData<String>()
    val vipCenterList = MutableLiveData<List<VIPCenterListData>>()
    val paymentMethodList = MutableLiveData<List<PaymentMethodListData>>()
    val paymentData = MutableLiveData<PaymentData>()
    val paymentFailure = MutableLiveData<String>()
    val queryPaymentResult = MutableLiveData<String>()
    val serverCallback = MutableLiveData<Boolean>()
    val chapterUserInfo = MutableLiveData<String>()
    val barrageSent = MutableLiveData<Boolean>()
    val barrageList = MutableLiveData<List<BarrageListData>>()
    val memberChapterList = MutableLiveData<List<ComicDetailsPagerData>>()
    val chapterModule = MutableLiveData<ChapterModuleItem>()
    val chapterUnlocked = MutableLiveData<Boolean>()
    val behaviorAddResult = MutableLiveData<String>()

    /**
     * comicDetails is replaced on each success; this method does not cancel an earlier call, so if
     * two loads overlap, the one that finishes last wins.
     */
    fun loadComicDetails(comicId: String, clickSource: String) {
        // The success block assigns through MutableLiveData.value, whose setter must run on the
        // main thread, so it relies on launchRequest running the block there.
        launchRequest(
            { comicDetails.value = comicRepository.getComicUserClicksOnComic(comicId, clickSource) },
            { onLoadComicDetailsError(it) }
        )
    }

    fun loadChapterList(chapterId: String, comicId: String) {
        launchRequest(
            { chapterPagerList.value = comicRepository.userClicksOnChapter(chapterId, comicId) },
            { onGetChapterListError(it) }
        )
    }

    fun loadChapterUser(chapterId: String) {
        launchRequest(
            { chapterUserInfo.value = comicRepository.userByComicChapter(chapterId) },
            { onLoadChapterUserError(it) }
        )
    }

    /**
     * The result lands in memberChapterList, kept apart from chapterPagerList that loadChapterList
     * fills, so member and regular chapter loads never overwrite each other.
     */
    fun onMemberChapterClick(memberComicId: String, chapterId: String, unlockType: String) {
        launchRequest(
            { memberChapterList.value = comicRepository.menberUserClicksOnChapter(chapterId, memberComicId, unlockType) },
            { onMemberChapterClickError(it) }
        )
    }

    /**
     * A false reply is still a success and is stored here; only a failed request reaches
     * errorState.
     */
    fun checkServerCallback(price: String, source: String) {
        launchRequest(
            { serverCallback.value = adRepository.serverCallback(price, source) },
            { onCheckServerCallbackError(it) }
        )
    }

    fun addComicCollect(comicId: String) {
        launchRequest(
            { addCollectResult.value = comicRepository.addComicCollect(comicId) },
            { onAddComicCollectError(it) }
        )
    }

    /**
     * comicIdList is one String passed through as is; this method does no splitting or joining of
     * ids.
     */
    fun deleteComicCollect(comicIdList: String) {
        launchRequest(
            { deleteCollectResult.value = comicRepository.deleteComicCollect(comicIdList) },
            { onDeleteComicCollectError(it) }
        )
    }

    /**
     * The repository takes these arguments in a different order (chapterId, comicId, style,
     * position, content, type, comicName, chapterName); since most are Strings or Ints, reordering
     * either side would still compile while quietly swapping values.
     */
    fun sendBarrage(content: String, type: String, bulletStyle: Int, bulletPosition: Int, comicId: String, chapterId: String, comicName: String, chapterName: String) {
        launchRequest(
            { barrageSent.value = comicRepository.sendBarrage(chapterId, comicId, bulletStyle, bulletPosition, content, type, comicName, chapterName) },
            { onSendBarrageError(it) }
        )
    }
    /**
     * As with sendBarrage, the order differs: the repository gets chapterId before comicId and end
     * before start, so callers should follow this method's parameter names.
     */
    fun loadBarrageList(comicId: String, chapterId: String, start: Int, end: Int) {
        launchRequest(
            { barrageList.value = comicRepository.getBarrageList(chapterId, comicId, end, start) },
            { onLoadBarrageListError(it) }
        )
    }
    fun checkChapterUnlock(memberComicId: String, chapterId: String) {
        launchRequest(
            { chapterUnlocked.value = comicRepository.queryMemberChapterUnlock(chapterId, memberComicId) },
            { onCheckChapterUnlockError(it) }
        )
    }
    /**
     * chapterModuleList may be null and is passed through unchanged; whatever the repository makes
     * of a null list, one ChapterModuleItem comes back.
     */
    fun loadChapterModule(comicId: String, chapterId: String, chapterModuleList: List<ChapterModuleItem>?) {
        launchRequest(
            { chapterModule.value = comicRepository.getChapterConfig(comicId, chapterId, chapterModuleList) },
            { onLoadChapterModuleError(it) }
        )
    }
    /**
     * The returned string goes to readingRecordStart, while endReadingRecord reports in its own
     * field, so start and end replies never overwrite each other.
     */
    fun startReadingRecord(chapterId: String) {
        launchRequest(
            { readingRecordStart.value = comicRepository.userReadingRecordStart(chapterId) },
            { onStartReadingRecordError(it) }
        )
    }

    fun endReadingRecord(recordsId: String) {
        launchRequest(
            { readingRecordEnd.value = comicRepository.userReadingRecordEnd(recordsId) },
            { onEndReadingRecordError(it) }
        )
    }

    /**
     * Only this method uses systemRepository, so that repository is first built on the first
     * anomaly report.
     */
    fun reportResourceAnomaly(resourceId: String, chapterId: String, types: String) {
        launchRequest(
            { resourceAnomaly.value = systemRepository.resourceAnomaly(resourceId, chapterId, types) },
            { onReportResourceAnomalyError(it) }
        )
    }
    /**
     * The payment methods below all share vipRepository, and each stores its reply in its own
     * field.
     */
    fun loadMemberPriceList() {
        launchRequest(
            { vipCenterList.value = vipRepository.getMemberPriceList() },
            { onLoadMemberPriceListError(it) }
        )
    }
    fun loadPaymentMethods(versionNumber: String) {
        launchRequest(
            { paymentMethodList.value = vipRepository.getPaymentMethod(versionNumber) },
            { onLoadPaymentMethodsError(it) }
        )
    }
    fun initiatePayment(methodId: String, priceId: String, purchaseSource: String, sourceId: String, versionCode: String) {
        launchRequest(
            { paymentData.value = vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode) },
            { onInitiatePaymentError(it) }
        )
    }
    fun queryPaymentResult(orderId: String) {
        launchRequest(
            { queryPaymentResult.value = vipRepository.queryPaymentResult(orderId) },
            { onQueryPaymentResultError(it) }
        )
    }
    /**
     * paymentFailure holds the server's reply to this report, not the failure status itself; a
     * failed report goes to errorState like any other error.
     */
    fun reportPaymentFailure(orderId: String, status: String) {
        launchRequest(
            { paymentFailure.value = vipRepository.startPaymentFailed(orderId, status) },
            { onReportPaymentFailureError(it) }
        )
    }
    /**
     * All nine strings reach the repository in the same order they are declared here.
     */
    fun addBehavior(
        triggerPoint: String,
        behaviorModule: String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer: String,
        behaviorDetail: String
    ) {
        launchRequest(
            {
                behaviorAddResult.value = behaviorRepository.addBehavior(
                    triggerPoint, behaviorModule, behaviorType, behaviorTarget,
                    behaviorTargetType, contentName, contentDetail, referer, behaviorDetail
                )
            },
            { onBehaviorAddError(it) }
        )
    }
    /**
     * Every handler does the same thing, writing the message to the single inherited errorState,
     * so errors from different requests overwrite one another, and an observer cannot tell from
     * errorState alone which request failed.
     */
    private fun onLoadComicDetailsError(error: String) { errorState.value = error }
    private fun onDeleteComicCollectError(error: String) { errorState.value = error }
    private fun onMemberChapterClickError(error: String) { errorState.value = error }
    private fun onGetChapterListError(error: String) { errorState.value = error }
    private fun onAddComicCollectError(error: String) { errorState.value = error }
    private fun onCheckServerCallbackError(error: String) { errorState.value = error }
    private fun onLoadChapterUserError(error: String) { errorState.value = error }
    private fun onSendBarrageError(error: String) { errorState.value = error }
    private fun onLoadBarrageListError(error: String) { errorState.value = error }
    private fun onCheckChapterUnlockError(error: String) { errorState.value = error }
    private fun onLoadChapterModuleError(error: String) { errorState.value = error }
    private fun onEndReadingRecordError(error: String) { errorState.value = error }
    private fun onStartReadingRecordError(error: String) { errorState.value = error }
    private fun onReportResourceAnomalyError(error: String) { errorState.value = error }
    private fun onLoadMemberPriceListError(error: String) { errorState.value = error }
    private fun onLoadPaymentMethodsError(error: String) { errorState.value = error }
    private fun onInitiatePaymentError(error: String) { errorState.value = error }
    private fun onQueryPaymentResultError(error: String) { errorState.value = error }
    private fun onReportPaymentFailureError(error: String) { errorState.value = error }
    private fun onBehaviorAddError(error: String) { errorState.value = error }
    /**
     * These factories are private to the companion, so only this class can call them; changing how
     * a repository is built means editing just the matching function.
     */
    companion object {
        private fun createComicRepository(): ComicRepository = ComicRepository()
        private fun createSystemRepository(): SystemRepository = SystemRepository()
        private fun createVipRepository(): VipRepository = VipRepository()
        private fun createAdRepository(): AdRepository = AdRepository()
        private fun createBehaviorRepository(): BehaviorRepository = BehaviorRepository()
    }
}
