/*
 * Robolectric tests of start-up, the home screen and the coupon dialog. The startup test builds
 * MainActivity and polls the main looper with idleUntil until the background requests have posted
 * their results. It then checks the saved token, the user state and the home lists. The coupon
 * tests show a CouponDialog on a plain Activity. A VIP click passes through the static
 * MainActivity.goVip flag and an Intent back to MainActivity, which resets the flag and loads the
 * VIP price list. A close click only calls the listener and dismisses.
 */
package start

import ad.AdDataHolder
import android.content.Intent
import android.view.ViewGroup
import com.cts.cyfz.app.common.utils.SpUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.MainActivity
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.comic.ComicDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import testsupport.idleUntil
import app.ui.coupondialog.CouponDialog

/** The start-up, the home screen, and the coupon dialog leading to the VIP price list. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun backend() {
        Backend.ensureStarted()
    }

    @Test
    fun startLogsInAndShowsBannersAndComics() {
        // Building MainActivity alone starts the app's login and home requests; the test performs
        // no login itself.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The requests answer on a background thread, so the looper is run until both the comic
        // list and the banner have data.
        idleUntil { (activity.binding.comicList.adapter?.itemCount ?: 0) > 0 && activity.binding.banner.adapter != null }
        val app = App.getInstance()
        assertTrue(SpUtil.getString(app, "TOKEN").isNotEmpty())
        assertTrue(App.appState.user.id.isNotEmpty())
        assertNotNull(AdDataHolder.getProductSourceInfo())
        idleUntil { App.appState.state != null }
        assertTrue((activity.binding.banner.adapter?.itemCount ?: 0) > 0)
        // The VIP list has an adapter but no items when the screen is opened normally.
        assertEquals(0, activity.binding.vipList.adapter?.itemCount)

        val list = activity.binding.comicList
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then creates child views so the
        // first one can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        // A click on a comic starts ComicDetailsActivity with a non-empty "id" extra.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ComicDetailsActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("id")!!.isNotEmpty())
    }

    @Test
    fun couponCountsDownAndGetVipOpensThePriceList() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = CouponDialog(host)
        var clicked = 0
        var closed = 0
        dialog.setListener(object : CouponDialog.Listener {
            override fun onShow(group: ViewGroup?) {}
            override fun onClose() { closed++ }
            override fun onClick() { clicked++ }
        })
        dialog.show()
        // Waiting for the countdown to read 00:59 shows that it has started ticking down.
        idleUntil { dialog.binding.tvCountdown.text.startsWith("限时倒计时：00:59") }

        // A single click sets the static goVip flag, calls onClick once, dismisses the dialog and
        // starts MainActivity.
        dialog.binding.btnGetVip.performClick()
        assertTrue(MainActivity.goVip)
        assertEquals(1, clicked)
        assertFalse(dialog.isShowing)
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        // MainActivity is built with the dialog's intent; it clears goVip and then loads the VIP
        // price list.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertFalse(MainActivity.goVip)
        idleUntil { (main.binding.vipList.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun couponCloseCallsTheListenerAndDismisses() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = CouponDialog(host)
        var closed = 0
        dialog.setListener(object : CouponDialog.Listener {
            override fun onShow(group: ViewGroup?) {}
            override fun onClose() { closed++ }
            override fun onClick() {}
        })
        dialog.show()
        // The close button calls onClose and dismisses but leaves goVip false, so MainActivity
        // opens no price list.
        dialog.binding.ivClose.performClick()
        assertEquals(1, closed)
        assertFalse(dialog.isShowing)
        assertFalse(MainActivity.goVip)
    }
}
