/*
 * Tests equity lists and drawing one: GiftViewModel draws an equity once and refuses a second
 * draw, and paged loads in two other view models refuse a bad page while keeping the last list.
 * The drawn list is then bound into EquitiesListAdapter, in an activity from activity(), to check
 * each row's texts and the selected state of its action button. Each test logs in a device of its
 * own, so draws made in one test don't show up in the other.
 */
package viptest

import testsupport.row
import android.view.View
import app.vip.adapter.EquitiesListAdapter
import com.cts.cyfz.app.data.model.remote.EquitiesListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.MineAssetViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.SettingViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.GiftViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.after
import testsupport.loginDevice

/** Equity pages and drawing one. */
@RunWith(RobolectricTestRunner::class)
class EquitiesTest {
    @Test
    fun giftListsEquitiesDrawsOneOnceAndTheAdapterShowsThem() {
        loginDevice("gift-a")
        val gift = GiftViewModel()
        assertEquals(listOf("阅读券", "头像框", "弹幕特效"), gift.equities.after { gift.loadEquities(1, 10) }.map { it.equityName })
        // Drawing e1 succeeds once, and the list reloaded after it is what the adapter shows.
        assertEquals(true, gift.drawResult.after { gift.drawEquities("e1") })
        val drawn = gift.equities.after { gift.loadEquities(1, 10) }
        // A second draw of e1 is refused, and drawResult keeps its earlier `true`.
        assertEquals("该权益已领取", gift.errorState.after { gift.drawEquities("e1") })
        assertEquals(true, gift.drawResult.value)

        val host = activity()
        val clicked = mutableListOf<String?>()
        val rows = EquitiesListAdapter(host).apply {
            replaceEquitiesList(drawn)
            setOnItemClickListener(object : EquitiesListAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, data: EquitiesListData?) { clicked += data?.equityName }
            })
        }
        val row = rows.row(host, 1)
        // Row 1 shows the equity's name, its content text and its label.
        assertEquals(listOf("头像框", "专属头像框7天", "会员"), listOf(row.nameView, row.contentView, row.labelView).map { it.text.toString() })
        assertEquals("立即领取", row.actionButton.text.toString())
        // An equity not yet drawn shows "立即领取" with the button selected.
        assertTrue(row.actionButton.isSelected)
        row.actionButton.performClick()
        // Row 0 is the e1 drawn above, so its button reads "已领取" and is not selected.
        val done = rows.row(host, 0).actionButton
        assertEquals("已领取", done.text.toString())
        assertFalse(done.isSelected)
        // Only the one button click reached the listener, with the data of row 1.
        assertEquals(listOf<String?>("头像框"), clicked)
    }

    @Test
    fun equityPagesAndRefusals() {
        loginDevice("gift-b")
        val mine = MineAssetViewModel()
        // Page 2 of size 2 holds only the third of the three equities.
        assertEquals(listOf("弹幕特效"), mine.equities.after { mine.loadEquities(2, 2) }.map { it.equityName })
        // A page past the end gives an empty list, not an error.
        assertEquals(emptyList<EquitiesListData>(), mine.equities.after { mine.loadEquities(3, 2) })

        val setting = SettingViewModel()
        val first = setting.getEquities().after { setting.loadEquities(1, 2) }
        assertEquals(2, first.size)
        // Page 0 is refused, and getEquities keeps the first page.
        assertEquals("分页参数错误", setting.errorState.after { setting.loadEquities(0, 2) })
        assertEquals(first, setting.getEquities().value)

        val gift = GiftViewModel()
        assertEquals("未找到: e9", gift.errorState.after { gift.drawEquities("e9") })
        // An unknown equity is refused, and drawResult stays null in the new view model.
        assertEquals(null, gift.drawResult.value)
    }
}
