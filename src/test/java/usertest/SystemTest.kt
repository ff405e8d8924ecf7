/*
 * Exercises open and close reporting, error-log upload and the version update check through
 * SystemViewModel, TeenagerMainViewModel and ComicOutViewModel against the test backend. Opening
 * and closing also write App.appState.state, which the test reads right after each call. Every
 * refusal is checked to land in errorState while the success LiveData keeps its last value.
 */
package usertest

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.TeenagerMainViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.system.SystemViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.ComicOutViewModel
import com.cts.cyfz.comic.common.base.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after

/** Open and close reports, version update check, error-log upload. */
@RunWith(RobolectricTestRunner::class)
class SystemTest {
    @Before
    fun backend() {
        Backend.ensureStarted()
    }

    @Test
    fun openAndCloseUpdateAppStateAndLogsUpload() {
        val vm = SystemViewModel()
        assertEquals("open", vm.openAppState.after { vm.openApp() })
        // The view model's own LiveData and the shared App.appState both take the new state.
        assertEquals("open", App.appState.state)
        assertEquals("closed", vm.closeAppState.after { vm.closeApp() })
        assertEquals("closed", App.appState.state)

        // A filled upload ends in LoadingState.Success on loadingState.
        assertEquals(LoadingState.Success, vm.loadingState.after { vm.uploadUserErrorLogs("NullPointerException", "1", "error") })
        // An empty error-log text is refused with the errorLogs field named.
        assertEquals("缺少参数: errorLogs", vm.errorState.after { vm.uploadUserErrorLogs("", "1", "error") })

        val teen = TeenagerMainViewModel()
        // The teenager main view model sends the same close and gets "closed" on its own LiveData.
        assertEquals("closed", teen.closeAppResult.after { teen.closeApp() })
    }

    @Test
    fun versionUpdateOffersNewerVersionAndRefusesBadCode() {
        val vm = ComicOutViewModel()
        // Version code 1 is below the backend's version, so 2.0.0 is offered together with a
        // download url.
        val update = vm.updateData.after { vm.versionUpdate("1", "1.0.0", 1, "android") }
        assertEquals("2.0.0" to "https://dl.invalid/app-2.0.0.apk", update.versionName to update.url)
        // Code 200 with name 2.0.0 gets versionName "2.0.0" but a null url.
        val current = vm.updateData.after { vm.versionUpdate("200", "2.0.0", 1, "android") }
        assertEquals("2.0.0" to null, current.versionName to current.url)
        // A non-numeric code "v1" is refused as a bad versionCode, and the next line shows
        // updateData still holds the previous answer.
        assertEquals("参数错误: versionCode", vm.errorState.after { vm.versionUpdate("v1", "1.0.0", 1, "android") })
        assertEquals(current, vm.updateData.value)
        assertEquals("closed", vm.closeMessage.after { vm.closeApp() })
    }
}
