/*
 * Holds the remote state for a novel reading screen: chapter text, the catalogue, book details,
 * reading-record results, membership prices and payment data. Each public action method runs one
 * repository call through the base class's launchRequest. On success it writes the result into
 * that action's own LiveData field. On failure it sends the message into the inherited errorState,
 * so every failure shares one channel. Observers reach the fields through the matching getters,
 * and the three repositories are built lazily on the first request that needs them.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.NovelCatalogueTotalListData
import com.cts.cyfz.app.data.model.remote.NovelDetailsData
import com.cts.cyfz.app.data.model.remote.NovelTxtDetailsData
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.AdRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.NovelRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.VipRepository

/**
 * Nothing runs at construction; fields fill only as action methods are called, and LiveData hands
 * each new observer the last value written, so a re-created screen sees earlier results without
 * repeating requests.
 */
class ReadingNovelViewModel : BaseViewModel() {

    /**
     * Kotlin's lazy builds the repository on the first read of its value, through
     * getNovelRepository, and reuses that instance for the ViewModel's lifetime; the default lazy
     * mode is synchronized.
     */
    private val novelRepository = lazy { NovelRepository() }
    private val vipRepository = lazy { VipRepository() }
    private val adRepository = lazy { AdRepository() } // 初始化AdRepository
    
    // 章节详情状态
    private val chapterDetails = MutableLiveData<NovelTxtDetailsData>()
    
    // 目录列表状态
    private val catalogueList = MutableLiveData<NovelCatalogueTotalListData>()
    
    // 读书详情
    private val bookDetails = MutableLiveData<NovelDetailsData>()

    // 阅读记录开始结果
    private val readingRecordStartId = MutableLiveData<String>()

    // 阅读记录结束结果
    private val readingRecordEndId = MutableLiveData<String>()

    // 章节阅读
    private val currentChapter = MutableLiveData<String>()
    
    // VIP中心列表
    private val vipCenterList = MutableLiveData<List<VIPCenterListData>>()
    
    // 支付方式列表
    private val paymentMethodList = MutableLiveData<List<PaymentMethodListData>>()
    
    // 支付数据
    private val paymentData = MutableLiveData<PaymentData>()
    
    // 支付失败返回信息
    private val paymentFailedMessage = MutableLiveData<String>()
    
    // 支付查询结果
    private val paymentQueryResult = MutableLiveData<String>()
    
    // 服务器回调结果
    private val serverCallbackResult = MutableLiveData<Boolean>()
    
    // 获取章节详情数据
    fun getChapterDetails(): MutableLiveData<NovelTxtDetailsData> {
        // The same instance is returned every time, so observers registered once keep receiving
        // every later result of openChapter.
        return chapterDetails
    }
    
    // 获取目录列表数据
    fun getCatalogueList(): MutableLiveData<NovelCatalogueTotalListData> {
        return catalogueList
    }
    
    // 获取读书详情数据
    fun getBookDetails(): MutableLiveData<NovelDetailsData> {
        return bookDetails
    }

    // 获取阅读记录开始结果
    fun getReadingRecordStartId(): MutableLiveData<String> {
        // Each successful startReadingRecord replaces this value, so only the most recent start
        // result is kept.
        return readingRecordStartId
    }

    // 获取阅读记录结束结果
    fun getReadingRecordEndId(): MutableLiveData<String> {
        return readingRecordEndId
    }

    // 获取章节阅读数据
    fun getCurrentChapter(): MutableLiveData<String> {
        return currentChapter
    }
    
    // 获取VIP中心列表数据
    fun getVipCenterList(): MutableLiveData<List<VIPCenterListData>> {
        return vipCenterList
    }
    
    // 获取支付方式列表数据
    fun getPaymentMethodList(): MutableLiveData<List<PaymentMethodListData>> {
        return paymentMethodList
    }
    
    // 获取支付数据
    fun getPaymentData(): MutableLiveData<PaymentData> {
        return paymentData
    }
    
    // 获取支付失败信息
    fun getPaymentFailedMessage(): MutableLiveData<String> {
        return paymentFailedMessage
    }
    
    // 获取支付查询结果
    fun getPaymentQueryResult(): MutableLiveData<String> {
        return paymentQueryResult
    }
    
    // 获取服务器回调结果
    fun getServerCallbackResult(): MutableLiveData<Boolean> {
        return serverCallbackResult
    }
    
    // 查询章节详情
    fun openChapter(bookId: String, chapterId: String) {
        // Assigning value calls LiveData.setValue, which throws off the main thread, so this block
        // must run on the main thread after the repository call returns.
        launchRequest(
            block = {
                val result = getNovelRepository().clickBookChapter(bookId, chapterId)
                chapterDetails.value = result
            },
            onError = { errorMessage ->
                onClickChapterError(errorMessage)
            }
        )
    }

    // 阅读记录开始
    fun startReadingRecord(bookId: String) {
        // Nothing here blocks a second start while one is pending; each success overwrites
        // readingRecordStartId.
        launchRequest(
            block = {
                val result = getNovelRepository().userBookReadingRecordStart(bookId)
                readingRecordStartId.value = result
            },
            onError = { errorMessage ->
                onRecordStartError(errorMessage)
            }
        )
    }

    // 阅读记录结束
    fun endReadingRecord(recordsId: String) {
        // The end result goes to its own field, separate from the start result, so observers of
        // one are not triggered by the other.
        launchRequest(
            block = {
                val result = getNovelRepository().userBookReadingRecordEnd(recordsId)
                readingRecordEndId.value = result
            },
            onError = { errorMessage ->
                onRecordEndError(errorMessage)
            }
        )
    }

    // 加载章节阅读
    fun loadChapter(chapterId: String) {
        // Unlike openChapter, this takes only a chapter id and publishes a plain String into
        // currentChapter rather than the NovelTxtDetailsData held by chapterDetails.
        launchRequest(
            block = {
                val result = getNovelRepository().userByBookChapter(chapterId)
                currentChapter.value = result
            },
            onError = { errorMessage ->
                onChapterError(errorMessage)
            }
        )
    }

    // 查询目录列表
    fun loadChapterList(num: Int, size: Int, bookId: String) {
        // num and size go unchanged to fetchCatalogueList, and each result replaces catalogueList
        // rather than adding to it, so a caller paging with num 1 then num 2 at size 50 must keep
        // the first page itself.
        launchRequest(
            block = {
                val result = getNovelRepository().findBookChapterList(num, size, bookId)
                catalogueList.value = result
            },
            onError = { errorMessage ->
                onChapterListError(errorMessage)
            }
        )
    }

    // 查询读书详情
    fun loadBookDetails(bookId: String) {
        // On failure this calls onPaymentFailedError, which, like every handler below, only writes
        // errorState, so the message reaches observers the same way as any other error.
        launchRequest(
            block = {
                val result = getNovelRepository().clickBook(bookId)
                bookDetails.value = result
            },
            onError = { errorMessage ->
                onPaymentFailedError(errorMessage)
            }
        )
    }

    // 查询会员价格列表
    fun loadMemberPriceList() {
        // Takes no arguments; the whole VIP list arrives as one List and replaces any earlier
        // list.
        launchRequest(
            block = {
                val result = getVipRepository().getMemberPriceList()
                vipCenterList.value = result
            },
            onError = { errorMessage ->
                onMemberPriceError(errorMessage)
            }
        )
    }

    // 查询支付方式列表
    fun loadPaymentMethods(versionNumber: String) {
        // versionNumber is passed straight to fetchPaymentMethods, and the returned list replaces
        // paymentMethodList.
        launchRequest(
            block = {
                val result = getVipRepository().getPaymentMethod(versionNumber)
                paymentMethodList.value = result
            },
            onError = { errorMessage ->
                onPaymentMethodError(errorMessage)
            }
        )
    }

    // 支付失败上报
    fun reportPaymentFailure(orderId: String, status: String) {
        // The string returned by the report, not the status that was sent, is what lands in
        // paymentFailedMessage.
        launchRequest(
            block = {
                val result = getVipRepository().startPaymentFailed(orderId, status)
                paymentFailedMessage.value = result
            },
            onError = { errorMessage ->
                onPaymentStartError(errorMessage)
            }
        )
    }
    
    // 订单状态查询
    fun queryPaymentResult(orderId: String) {
        // Each query publishes the repository's result string, and LiveData notifies observers on
        // every assignment even when the string is unchanged, so repeated polling for one orderId
        // fires each time.
        launchRequest(
            block = {
                val result = getVipRepository().queryPaymentResult(orderId)
                paymentQueryResult.value = result
            },
            onError = { errorMessage ->
                onPaymentQueryError(errorMessage)
            }
        )
    }
    
    // 创建支付订单
    fun initiatePayment(
        methodId: String,
        priceId: String,
        purchaseSource: String,
        sourceId: String,
        versionCode: String
    ) {
        // All five String arguments go to initiationOfPayment in this order; swapping two of them would
        // still compile, so call sites must match the order exactly.
        launchRequest(
            block = {
                val result = getVipRepository().initiationOfPayment(methodId, priceId, purchaseSource, sourceId, versionCode)
                paymentData.value = result
            },
            onError = { errorMessage ->
                onPaymentInitError(errorMessage)
            }
        )
    }
    
    // 发送服务器回调
    fun verifyServerCallback(price: String, source: String) {
        // This call goes through the ad repository, not the VIP one, and publishes a Boolean into
        // serverCallbackResult.
        launchRequest(
            block = {
                val result = getAdRepository().serverCallback(price, source)
                serverCallbackResult.value = result
            },
            onError = { errorMessage ->
                onServerCallbackError(errorMessage)
            }
        )
    }
    
    /**
     * Reading the lazy's value here is what constructs NovelRepository the first time any novel
     * request runs.
     */
    private fun getNovelRepository(): NovelRepository = novelRepository.value
    
    private fun getVipRepository(): VipRepository = vipRepository.value
    
    /**
     * The ad repository is built only when verifyServerCallback first runs, so screens that never
     * call it never create one.
     */
    private fun getAdRepository(): AdRepository = adRepository.value

    /**
     * Every handler below does the same thing and writes the message into the inherited
     * errorState, so the newest failure from any request overwrites the previous one and observers
     * cannot tell which call produced it.
     */
    private fun onRecordStartError(errorMessage: String) {
        this.errorState.value = errorMessage
    }

    private fun onRecordEndError(errorMessage: String) {
        this.errorState.value = errorMessage
    }

    private fun onChapterError(errorMessage: String) {
        this.errorState.value = errorMessage
    }
    
    private fun onClickChapterError(errorMessage: String) {
        this.errorState.value = errorMessage
    }

    private fun onChapterListError(errorMessage: String) {
        this.errorState.value = errorMessage
    }
    
    private fun onPaymentFailedError(errorMessage: String) {
        this.errorState.value = errorMessage
    }
    
    private fun onMemberPriceError(errorMessage: String) {
        this.errorState.value = errorMessage
    }
    
    private fun onPaymentMethodError(errorMessage: String) {
        this.errorState.value = errorMessage
    }
    
    private fun onPaymentStartError(errorMessage: String) {
        this.errorState.value = errorMessage
    }
    
    private fun onPaymentQueryError(errorMessage: String) {
        this.errorState.value = errorMessage
    }
    
    private fun onPaymentInitError(errorMessage: String) {
        this.errorState.value = errorMessage
    }

    private fun onServerCallbackError(errorMessage: String) {
        // Nothing in this class clears errorState, so a later success elsewhere leaves the last
        // error in place until another failure replaces it.
        this.errorState.value = errorMessage
    }

}
