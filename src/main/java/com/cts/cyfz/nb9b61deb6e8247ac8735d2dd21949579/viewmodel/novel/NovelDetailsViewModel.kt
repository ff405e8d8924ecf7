/*
 * Holds the state behind a novel screen: book and chapter details, recommendations, favourites,
 * membership pricing, payments and an ad-reward callback. Each public method hands one repository
 * call to the inherited launchRequest. On success it stores the result in that call's own LiveData
 * field. On failure it stores the error in the shared errorState. The methods keep no state
 * between calls and have no call order of their own, so the view decides how results such as an
 * order id move from one call to the next.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.NovelData
import com.cts.cyfz.app.data.model.remote.NovelDetailsData
import com.cts.cyfz.app.data.model.remote.NovelTxtDetailsData
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.AdRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.NovelRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

class NovelDetailsViewModel : BaseViewModel() {

    /**
     * The three repositories are created on first use, one of each per ViewModel instance, so
     * screens that never pay never build a VipRepository or AdRepository.
     */
    private val novelRepository by lazy { NovelRepository() }
    private val vipRepository by lazy { VipRepository() }
    private val adRepository by lazy { AdRepository() }

    // 数据状态
    val collectResult = MutableLiveData<String>()
    /**
     * favoriteResult holds the deletion result and collectResult holds the add result, so
     * observers of one are never told about the other.
     */
    val favoriteResult = MutableLiveData<String>()
    val novelDetails = MutableLiveData<NovelDetailsData>()
    val recommendedNovels = MutableLiveData<List<NovelData>>()
    val chapterDetails = MutableLiveData<NovelTxtDetailsData>()
    val vipCenterList = MutableLiveData<List<VIPCenterListData>>()
    val paymentMethods = MutableLiveData<List<PaymentMethodListData>>()
    val paymentData = MutableLiveData<PaymentData>()
    val paymentStatus = MutableLiveData<String>()
    val paymentResult = MutableLiveData<String>()
    val purchaseSuccess = MutableLiveData<Boolean>()
    /**
     * Every field keeps only the latest value, so a second request of the same kind overwrites the
     * first and late observers see just that one.
     */
    val bookChapterUser = MutableLiveData<String>()

    /**
     * 加载小说详情
     */
    fun clickBook(bookId: String) {
        // The block writes through .value, which LiveData accepts only on the main thread, so
        // launchRequest must run the block there. Failures from every method land in the same
        // errorState, so an observer cannot tell from it alone which request failed.
        launchRequest(
            block = { novelDetails.value = novelRepository.clickBook(bookId) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 加载推荐小说
     */
    fun loadLovelyBooks() {
        launchRequest(
            block = { recommendedNovels.value = novelRepository.bookLovely() },
            onError = { errorState.value = it }
        )
    }

    /**
     * 按章节请求用户章节数据
     */
    fun checkUserByBookChapter(chapterId: String) {
        launchRequest(
            block = { bookChapterUser.value = novelRepository.userByBookChapter(chapterId) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 加载章节详情
     */
    fun clickBookChapter(bookId: String, chapterId: String) {
        launchRequest(
            block = { chapterDetails.value = novelRepository.clickBookChapter(bookId, chapterId) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 添加收藏
     */
    fun addComicCollect(bookId: String) {
        launchRequest(
            block = { collectResult.value = novelRepository.addComicCollect(bookId) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 加载会员价格列表
     */
    fun getMemberPriceList() {
        launchRequest(
            block = { vipCenterList.value = vipRepository.getMemberPriceList() },
            onError = { errorState.value = it }
        )
    }

    /**
     * 加载支付方式列表
     */
    fun loadPaymentMethods(versionNumber: String) {
        launchRequest(
            block = { paymentMethods.value = vipRepository.getPaymentMethod(versionNumber) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 发起支付
     */
    fun initiatePayment(methodId: String, priceId: String, purchaseSource: String, sourceId: String, versionCode: String) {
        // All five arguments go to the repository unchanged, and the reply is exposed only through
        // paymentData.
        launchRequest(
            block = { paymentData.value = vipRepository.initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 上报支付失败状态
     */
    fun reportPaymentFailure(orderId: String, status: String) {
        // The reply goes to paymentStatus, kept apart from paymentResult, so a failure report is
        // never mistaken for a queried outcome.
        launchRequest(
            block = { paymentStatus.value = vipRepository.startPaymentFailed(orderId, status) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 查询支付结果
     */
    fun queryPaymentResult(orderId: String) {
        launchRequest(
            block = { paymentResult.value = vipRepository.queryPaymentResult(orderId) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 删除收藏
     */
    fun deleteFavoriteBooks(bookIdList: String) {
        // bookIdList is a single string passed through as given, so any joining of several ids
        // must happen before this call.
        launchRequest(
            block = { favoriteResult.value = novelRepository.bookDeleteFavorite(bookIdList) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 上传服务器回调
     */
    fun queryServerCallback(price: String, source: String) {
        // purchaseSuccess receives whatever Boolean the ad repository returns. A thrown error
        // reaches errorState instead and leaves purchaseSuccess unchanged.
        launchRequest(
            block = { purchaseSuccess.value = adRepository.serverCallback(price, source) },
            onError = { errorState.value = it }
        )
    }
}
