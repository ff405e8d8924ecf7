package testsupport

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * One stand-in backend for the whole test run; the app's Retrofit base URL points at it.
 */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("api.base.url", it.baseUrl) }
    }

    fun ensureStarted() = server
}

/**
 * Runs the main looper until the condition holds (requests run on Dispatchers.IO and post back).
 */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/**
 * Clears the value, runs the action and waits for the LiveData to be set again.
 */
fun <T> LiveData<T>.after(action: () -> Unit): T {
    var seen = false
    val observer = androidx.lifecycle.Observer<T> { seen = true }
    action()
    observeForever(observer)
    seen = false
    idleUntil { seen }
    removeObserver(observer)
    return value as T
}

/**
 * Logs this device in as the app's start-up does and saves the token where RetrofitConfig reads it.
 */
fun loginDevice(deviceId: String = "test-device"): String {
    Backend.ensureStarted()
    val app = com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App.getInstance()
    val token = kotlinx.coroutines.runBlocking {
        com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository()
            .loginByIdentity("oaid-$deviceId", "umid-$deviceId", deviceId).token ?: ""
    }
    com.cts.cyfz.app.common.utils.SpUtil.putString(app, "TOKEN", token)
    return token
}

/** Creates the adapter's row for a position (or reuses the given holder) and binds it, as a RecyclerView does. */
fun <VH : androidx.recyclerview.widget.RecyclerView.ViewHolder> androidx.recyclerview.widget.RecyclerView.Adapter<VH>.row(
    ctx: android.content.Context, position: Int, holder: VH? = null
): VH = (holder ?: onCreateViewHolder(android.widget.FrameLayout(ctx), getItemViewType(position))).also { onBindViewHolder(it, position) }
