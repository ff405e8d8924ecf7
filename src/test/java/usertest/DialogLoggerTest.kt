/*
 * Robolectric tests for SimpleImageDialog and H5Logger. open() shows a dialog on a fresh Activity
 * and appends each listener callback to a shared list, so one test can check the order of calls
 * across two dialogs. The countdown is driven by advancing the main looper's clock instead of
 * waiting real time. H5Logger output is read back through ShadowLog by tag.
 */
package usertest

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.logging.H5Logger
import app.ui.imagedialog.SimpleImageDialog
import com.cts.cyfz.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** SimpleImageDialog's picture, countdown and clicks; H5Logger's tags. */
@RunWith(RobolectricTestRunner::class)
class DialogLoggerTest {
    /**
     * onShow also checks that the container it receives is the dialog's own binding container.
     */
    private fun open(type: SimpleImageDialog.ImageType, events: MutableList<String>): SimpleImageDialog {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = SimpleImageDialog(type, host)
        dialog.setListener(object : SimpleImageDialog.DialogListener {
            override fun onClick() { events += "click" }
            override fun onClose() { events += "close" }
            override fun onShow(container: ViewGroup?) { assertSame(dialog.binding.container, container); events += "show" }
        })
        dialog.show()
        return dialog
    }

    @Test
    fun closeUnlocksAfterThreeSecondsAndClicksDismiss() {
        val events = mutableListOf<String>()
        val dialog = open(SimpleImageDialog.ImageType.BannerImageType, events)
        val b = dialog.binding
        assertEquals(R.drawable.img_banner, shadowOf(b.ivImage.drawable).createdFromResId)
        val looper = shadowOf(Looper.getMainLooper())
        // Runs the tasks posted during show() so that the first countdown text is set.
        looper.idle()
        assertEquals("3s后可关闭" to false, b.tvCountdown.text.toString() to b.btnClose.isEnabled)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("2s后可关闭", b.tvCountdown.text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("1s后可关闭" to false, b.tvCountdown.text.toString() to b.btnClose.isEnabled)
        // After 4 seconds in all, the close button is enabled and the countdown is hidden as
        // INVISIBLE, not GONE.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(b.btnClose.isEnabled)
        assertEquals(View.INVISIBLE, b.tvCountdown.visibility)
        b.btnClose.performClick()
        assertFalse(dialog.isShowing)

        val image = open(SimpleImageDialog.ImageType.RoundImageType, events)
        assertEquals(R.drawable.img_round, shadowOf(image.binding.ivImage.drawable).createdFromResId)
        // A tap on the image calls onClick and dismisses the dialog; onClose is not called.
        image.binding.ivImage.performClick()
        assertFalse(image.isShowing)
        assertEquals(listOf("show", "close", "show", "click"), events)
    }

    @Test
    fun h5LoggerLogsUnderH5AndH5Tag() {
        H5Logger.debug("page loaded")
        H5Logger.error("script failed")
        H5Logger.debugTagged("pay", "bridge ready")
        H5Logger.infoTagged("pay", "order sent")
        H5Logger.warnTagged("pay", "slow")
        H5Logger.errorTaggedWithThrowable("pay", "failed", IllegalStateException("x"))
        // Untagged calls log under "h5", and tagged calls log under "h5-" plus the tag, such as
        // "h5-pay". The throwable variant logs only its message text here.
        assertEquals(listOf("page loaded", "script failed"), ShadowLog.getLogsForTag("h5").map { it.msg })
        assertEquals(listOf("bridge ready", "order sent", "slow", "failed"), ShadowLog.getLogsForTag("h5-pay").map { it.msg })
    }
}
