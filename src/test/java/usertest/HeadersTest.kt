/*
 * Robolectric test of the headers attached to each request, as the test backend records them by
 * path. openApp is called before any login or product source is set, and the headers are checked.
 * The test then logs in, sets the product source and calls findUserInfo to see the token and the
 * source headers added. Finally it checks that the log shows a masked token and never the token
 * itself.
 */
package usertest

import ad.AdDataHolder
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.MineViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.system.SystemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testsupport.Backend
import testsupport.after
import testsupport.loginDevice

/** The headers RetrofitConfig adds to every request, and the token kept out of the log. */
@RunWith(RobolectricTestRunner::class)
class HeadersTest {
    /**
     * AdDataHolder is global, so the product source is cleared after each test to keep it from
     * reaching later tests.
     */
    @After
    fun clear() = AdDataHolder.setProductSourceInfo(null)

    @Test
    fun headersCarryAppDeviceTokenAndSourceOnceKnown() {
        Backend.ensureStarted()
        // Cleared before the first request so that the source headers are expected to be absent.
        AdDataHolder.setProductSourceInfo(null)
        val system = SystemViewModel()
        system.openAppState.after { system.openApp() }
        // lastHeaders is keyed by request path and holds the headers of the latest call to that
        // path.
        val before = Backend.server.lastHeaders["system/openApp"]!!
        assertNull(before["satoken"])
        assertNull(before["sourcetype"])
        assertEquals("Cyfz+Comic", before["appname"])
        assertEquals("official", before["channel"])
        assertEquals("1", before["subchannelid"])
        assertEquals("1001", before["product_id"])
        assertEquals("1001", before["producttypeid"])
        assertEquals("1", before["versioncode"])
        assertEquals("1.0.0", before["versionname"])
        listOf("oaid", "umid", "boxid").forEach { assertTrue(it, before[it]!!.isNotEmpty()) }
        // Only the presence of deviceid is checked, not its value.
        assertTrue(before.containsKey("deviceid"))

        val token = loginDevice("user-headers")
        AdDataHolder.setProductSourceInfo(runBlocking { UserRepository().fetchProductSourceInfo() })
        val mine = MineViewModel()
        mine.userInfo.after { mine.getFindUserInfo() }
        val after = Backend.server.lastHeaders["user/findUserInfo"]!!
        assertEquals(token, after["satoken"])
        // The device identifiers stay the same across requests before and after login.
        assertEquals(before["oaid"], after["oaid"])
        assertEquals("1", after["sourcetype"])
        assertEquals("2", after["currenttype"])
        assertEquals("ch01", after["sourcechannelid"])
        assertEquals("sub01", after["sourcesubchannelid"])
        assertEquals("0.3", after["productcommission"])

        val logs = ShadowLog.getLogs()
        assertTrue(logs.any { it.tag == "HeaderInterceptor" && it.msg.contains("***") })
        assertFalse(logs.any { it.msg.contains(token) })
    }
}
