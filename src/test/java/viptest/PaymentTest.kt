/*
 * Tests paying across view models: listing payment methods, starting an order, querying it while
 * it stays unpaid and reporting its failure. It also checks the ad-reward server callback, which
 * answers false and sends one report per call. The `pays` helper runs the same four steps for each
 * detail and reading view model, passing their LiveData and methods in, since each names them
 * differently. Two payment-method adapters are bound to check their titles and the drawables for
 * the first and second rows.
 */
package viptest

import testsupport.row
import android.widget.ImageView
import androidx.lifecycle.LiveData
import com.cts.cyfz.app.data.model.remote.PaymentData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicDetailsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.ShareViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.VipPayViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.NovelDetailsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.ReadingNovelViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video.VideoDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import testsupport.after
import testsupport.loginDevice

/** Payment methods, an order that stays unpaid, its failure report, and the ad-reward callback. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Before
    fun login() {
        // Every test runs as a logged-in default device, since orders need a user.
        loginDevice()
    }

    /**
     * Reads, through the Robolectric shadow, the resource id the image's drawable was made from,
     * so drawables can be compared by id.
     */
    private fun ImageView.res() = shadowOf(drawable).createdFromResId

    @Test
    fun payShowsMethodsAndAnOrderStaysUnpaidUntilReportedFailed() {
        val vm = VipPayViewModel()
        val methods = vm.paymentMethods.after { vm.getPaymentMethod("1") }
        assertEquals(listOf("微信支付", "支付宝"), methods.map { it.title })
        // The order is created but never paid, so the query answers "unpaid".
        val order = vm.paymentData.after { vm.initiationOfPayment("1", "3", "vip", "", "1") }.orderId!!
        assertEquals("unpaid", vm.paymentResult.after { vm.queryPatmentResult(order) })
        // Reporting the failure of an existing order returns the recorded message.
        assertEquals("已记录", vm.status.after { vm.startPaymentFailed(order, "cancel") })

        val host = activity()
        val ui = app.ui.adapter.PaymentMethodAdapter(host).apply { updatePaymentMethods(methods) }
        val teen = app.teenager.PaymentMethodAdapter(host).apply { setData(methods) }
        // Row 0 gets the first drawable and row 1 the second, in both adapters.
        val (uiOn, uiOff) = ui.row(host, 0) to ui.row(host, 1)
        assertEquals("支付宝", uiOff.titleView.text.toString())
        assertEquals(R.drawable.жТЁфбнмМж, uiOn.selectedView.res())
        assertEquals(R.drawable.аЭцжЙУбК, uiOff.selectedView.res())
        val (teenOn, teenOff) = teen.row(host, 0) to teen.row(host, 1)
        assertEquals("微信支付", teenOn.title.text.toString())
        assertEquals(R.drawable.жТЁфбнмМж, teenOn.selectedIcon.res())
        assertEquals(R.drawable.аЭцжЙУбК, teenOff.selectedIcon.res())
        // In the teenager adapter, row 0 and row 1 also differ in their layout background.
        assertEquals(R.drawable.ШиМЬщпеПцщУКшнорГГ, shadowOf(teenOn.layout.background).createdFromResId)
        assertEquals(R.drawable.ОеЕавРАмЦЕ, shadowOf(teenOff.layout.background).createdFromResId)
    }

    @Test
    fun refusedOrderAndQueryKeepThePreviousResult() {
        val vm = ShareViewModel()
        val order = vm.paymentData.after { vm.initiationOfPayment("2", "1", "comic", "c1", "1") }!!
        // An unknown product "9" is refused, and paymentData keeps the earlier order.
        assertEquals("未找到: 9", vm.errorState.after { vm.initiationOfPayment("1", "9", "vip", "", "1") })
        assertEquals(order, vm.paymentData.value)
        assertEquals("unpaid", vm.paymentStatus.after { vm.queryPatmentResult(order.orderId!!) })
        // An unknown order id is refused for both the query and the failure report, without
        // touching paymentStatus or paymentFailure.
        assertEquals("订单不存在: o0", vm.errorState.after { vm.queryPatmentResult("o0") })
        assertEquals("unpaid", vm.paymentStatus.value)
        assertEquals("订单不存在: o0", vm.errorState.after { vm.startPaymentFailed("o0", "cancel") })
        assertEquals(null, vm.paymentFailure.value)
        // The method list still loads after the refusals.
        assertEquals(2, vm.paymentMethods.after { vm.getPaymentMethod("1") }!!.size)
    }

    /** The same calls in the detail and reading view models, and the reward callback each sends to the ad repository. */
    @Test
    fun detailViewModelsPayAndGetTheRewardCallbackAnswer() {
        val comic = ComicDetailsViewModel()
        pays(comic.paymentMethodList, comic.paymentData, comic.queryPaymentResult, comic.paymentFailure,
            comic::loadPaymentMethods, comic::initiatePayment, comic::queryPaymentResult, comic::reportPaymentFailure)
        val novel = NovelDetailsViewModel()
        pays(novel.paymentMethods, novel.paymentData, novel.paymentResult, novel.paymentStatus,
            novel::loadPaymentMethods, novel::initiatePayment, novel::queryPaymentResult, novel::reportPaymentFailure)
        val reading = ReadingNovelViewModel()
        pays(reading.getPaymentMethodList(), reading.getPaymentData(), reading.getPaymentQueryResult(), reading.getPaymentFailedMessage(),
            reading::loadPaymentMethods, reading::initiatePayment, reading::queryPaymentResult, reading::reportPaymentFailure)
        val video = VideoDetailsViewModel()
        pays(video.paymentMethods, video.paymentData, video.paymentResult, video.paymentFailedResult,
            video::loadPaymentMethods, video::initiatePayment, video::queryPaymentResult, video::reportPaymentFailed)

        // The earlier count is taken so that only the four callbacks below are counted.
        val before = Backend.server.adReports.count { it.path == "ad/serverCallback" }
        assertEquals(false, comic.serverCallback.after { comic.checkServerCallback("0.5", "reward") })
        assertEquals(false, novel.purchaseSuccess.after { novel.queryServerCallback("0.5", "reward") })
        assertEquals(false, reading.getServerCallbackResult().after { reading.verifyServerCallback("0.5", "reward") })
        assertEquals(false, video.serverCallbackResult.after { video.checkPriceCallback("0.5", "reward") })
        // Each of the four calls adds one ad/serverCallback report.
        assertEquals(before + 4, Backend.server.adReports.count { it.path == "ad/serverCallback" })
    }

    /**
     * The LiveData are typed as `*` and the results are cast, so one helper fits view models with
     * different types and member names.
     */
    private fun pays(
        methods: LiveData<*>, data: LiveData<*>, result: LiveData<*>, failed: LiveData<*>,
        load: (String) -> Unit, start: (String, String, String, String, String) -> Unit,
        query: (String) -> Unit, fail: (String, String) -> Unit
    ) {
        assertEquals(2, (methods.after { load("1") } as List<*>).size)
        // Starts a comic order with the same arguments for every view model and keeps its id for
        // the query and the failure report.
        val order = (data.after { start("1", "2", "comic", "c1", "1") } as PaymentData).orderId!!
        assertEquals("unpaid", result.after { query(order) })
        assertEquals("已记录", failed.after { fail(order, "cancel") })
    }
}
