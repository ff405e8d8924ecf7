/*
 * Runs the launcher screen without a device. main starts BackendServer, puts its base URL in the
 * api.base.url system property, and then runs the Screen test through JUnitCore, so the property
 * is set before the activity is built. Screen builds MainActivity under Robolectric and runs the
 * main looper until the comic list has rows. It then lays the window out at 1080×1920, prints its
 * visible texts and saves a PNG.
 */
package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.MainActivity
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * Starts the program the way a device would, with the host's part done here: the stand-in backend,
 * then, under Robolectric, the manifest's App and the launcher activity. Prints the texts the screen
 * shows and writes a PNG of it to target/screen.png.
 */
fun main() {
    // Integer.getInteger returns 0 when backend.port is missing or not a number.
    val server = BackendServer.start(Integer.getInteger("backend.port", 0))
    System.setProperty("api.base.url", server.baseUrl)
    val result = JUnitCore.runClasses(Screen::class.java)
    result.failures.forEach { println(it.trace) }
    server.stop()
    // The exit code is 1 if any test failed; traces are printed and the server is stopped first.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Screen {
    @Test
    fun show() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15_000
        // The loop ends as soon as the list has a child. If 15 seconds pass first, the test goes
        // on and captures whatever is on screen.
        while (System.currentTimeMillis() < end && activity.binding.comicList.childCount == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        printTexts(root)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/screen.png")
    }

    private fun printTexts(view: View) {
        // isShown skips texts under hidden or gone ancestors, and the recursion walks the whole
        // tree depth-first.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
