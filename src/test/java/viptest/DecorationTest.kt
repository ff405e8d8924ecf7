/*
 * Checks owned decorations: the exclusive-wall screen shows a user's walls with their status, a
 * wall that is not owned only raises a toast and sends no report, and an owned one becomes the one
 * in use. The decoration view models share the same backend state per user, so a use made through
 * one is seen when another reloads the list. Each test logs in a separate device through `user`
 * and sets App.appState.user from the repository, which the screen and view models read.
 */
package viptest

import testsupport.row
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.vip.adapter.DressAdapter
import app.vip.adapter.UnlockAdapter
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.comic.ui.activity.vip.ExclusiveWallActivity
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.ChangeDecorationViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.AvatarViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.MedalViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.WallViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import testsupport.after
import testsupport.idleUntil
import testsupport.loginDevice

/** Owned decorations, using one, and a locked one only showing the toast. */
@RunWith(RobolectricTestRunner::class)
class DecorationTest {
    /** Logs a device of its own in and sets the user as the start-up does. */
    private fun user(device: String): String {
        // The device login must come first so that findUserInfo fetches this device's user.
        loginDevice(device)
        // runBlocking waits for the suspend call, so the user is set before any screen or view
        // model starts.
        App.appState.user = runBlocking { UserRepository().findUserInfo() }
        return App.appState.user.id
    }

    /**
     * measure(0, 0) asks for an unspecified size, and the fixed layout then gives the RecyclerView
     * room to create and attach its visible child rows.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun wallListsOwnedWallsUsesAnUnlockedOneAndOnlyToastsALockedOne() {
        val id = user("wall-a")
        val screen = Robolectric.buildActivity(ExclusiveWallActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        // The adapter fills after the screen's own load, so the test waits for all three walls.
        idleUntil { list.adapter?.itemCount == 3 }
        assertEquals("专属背景墙", screen.binding.titleBar.titleText.text.toString())
        var rows = list.rows()
        // Row 0 is in use, so it shows "使用中" rather than the use button.
        assertTrue(rows[0].texts().containsAll(listOf("星空墙", "默认背景墙", "使用中")))
        assertTrue(rows[1].texts().containsAll(listOf("樱花墙", "使用装扮")))

        // The behaviour count is kept to check that the locked click sends no report.
        val reports = Backend.server.behaviors.size
        // Row 2 is locked, so clicking its use button only shows the toast: no report is sent and
        // useResult stays null.
        rows[2].textView("使用装扮")!!.performClick()
        assertEquals("您还未拥有该装扮哦~", ShadowToast.getTextOfLatestToast())
        assertEquals(reports, Backend.server.behaviors.size)
        assertNull(screen.viewModel.useResult.value)

        rows[1].textView("使用装扮")!!.performClick()
        idleUntil { screen.viewModel.useResult.value == true }
        // The rows are laid out again because using a wall rebinds them with new statuses.
        rows = list.rows()
        assertTrue(rows[0].texts().contains("使用装扮"))
        assertTrue(rows[1].texts().contains("使用中"))
        // The report is sent asynchronously; its contentDetail puts the wall name inside
        // "使用装扮-[…]".
        idleUntil { Backend.server.behaviors.any { it.fields["triggerPoint"] == "comic_change_wall_click" && it.fields["contentDetail"] == "使用装扮-[樱花墙]" } }
        val wall = WallViewModel()
        // useDress per wall is 0 or 1, with only the second wall now at 1.
        assertEquals(listOf(0, 1, 0), wall.assetList.after { wall.loadAssetList(id, "4") }.map { it.useDress })
    }

    @Test
    fun decorationViewModelsUseTakeOffAndRefuseAndTheAdaptersLabelThem() {
        val id = user("wall-b")
        val wall = WallViewModel()
        val pendants = wall.assetList.after { wall.loadAssetList(id, "1") }
        assertEquals(listOf("新手挂件", "月光挂件"), pendants.map { it.assetName })
        // Asset "5" is locked, so use is refused and useToAssetResult stays null.
        assertEquals("该装扮尚未解锁", wall.errorState.after { wall.useToAsset(id, "1", "5", "1") })
        assertNull(wall.useToAssetResult.value)

        val medal = MedalViewModel()
        assertEquals(true, medal.useSuccess.after { medal.useToAsset(id, "0", "4", "1") })
        // After this call neither pendant is marked in use.
        assertEquals(listOf(0, 0), medal.assetList.after { medal.loadAssetList(id, "1") }.map { it.useDress })

        val avatar = AvatarViewModel()
        val walls = avatar.assetList.after { avatar.loadAssetList(id, "4") }
        // A user id other than the logged-in one is refused for both loading and use, and the
        // earlier wall list stays.
        assertEquals("用户不匹配", avatar.errorState.after { avatar.loadAssetList("u0", "4") })
        assertEquals("用户不匹配", avatar.errorState.after { avatar.useAsset("u0", "1", "2", "4") })
        assertEquals(walls, avatar.assetList.value)
        assertNull(avatar.useToAssetResult.value)

        val change = ChangeDecorationViewModel()
        assertEquals(id, change.userInfo.after { change.findUserInfo() }.id)
        assertEquals(true, change.useResult.after { change.useToAsset(id, "1", "2", "4") })
        val now = change.assetList.after { change.loadAssetList(id, "4") }
        // Using the second wall leaves it as the only one with useDress 1.
        assertEquals(listOf(0, 1, 0), now.map { it.useDress })

        val host = activity()
        val unlock = UnlockAdapter(host).apply { replaceAssets(now.toMutableList()) }
        // UnlockAdapter labels the first row "立即使用", the in-use row "使用中" and the third row "解锁".
        assertEquals(listOf("立即使用", "使用中", "解锁"), (0..2).map { unlock.row(host, it).status.text.toString() })
        val dress = DressAdapter(host).apply { replaceAssets(now.toMutableList()) }
        val picked = mutableListOf<AssetListData?>()
        dress.setOnItemClickListener(object : DressAdapter.DressItemClickListener {
            override fun onItemClick(view: View?, position: Int, asset: AssetListData?) { picked += asset }
        })
        val row = dress.row(host, 0)
        assertEquals(listOf("星空墙", "使用装扮"), listOf(row.name, row.status).map { it.text.toString() })
        // A click on the status view reports the asset at position 0 to the listener.
        row.status.performClick()
        assertEquals(listOf(now[0]), picked)
    }
}
