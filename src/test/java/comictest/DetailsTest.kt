/*
 * Drives the comic details screen and ComicDetailsViewModel against the test backend, then checks
 * the barrage colour and style pickers. The screen test waits for the three chapters of comic c1
 * and checks that only the third carries the VIP badge. The view model tests cover collecting,
 * chapter module config, anomaly reports, reading records, locked VIP chapters and barrage ranges.
 * Each of those tests logs in its own device first. Failures are read from errorState, and the
 * success LiveData is checked to still hold its earlier value.
 */
package comictest

import android.content.Intent
import android.view.View
import com.cts.cyfz.app.data.model.remote.ChapterModuleItem
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.comic.ComicDetailsActivity
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.fragment.comic.BulletColorFragment
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.fragment.comic.BulletStyleFragment
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicDetailsViewModel
import comic.adapter.BulletAdapter
import comic.adapter.ChapterAdapter
import comic.adapter.ChipAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after
import testsupport.idleUntil
import testsupport.loginDevice

/** Comic details, chapters, reading records, barrage and its pickers. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @Test
    fun detailsScreenBadgesOnlyVipChapters() {
        Backend.ensureStarted()
        val intent = Intent(App.getInstance(), ComicDetailsActivity::class.java).putExtra("id", "c1").putExtra("clickSource", "首页")
        val activity = Robolectric.buildActivity(ComicDetailsActivity::class.java, intent).setup().get()
        // Waits until all three chapters of c1 are in the adapter before reading the bound views.
        idleUntil { activity.binding.chapters.adapter?.itemCount == 3 }
        assertEquals(listOf("星河剑客", "林一", "每周五更新"), listOf(activity.binding.name, activity.binding.author, activity.binding.notice).map { it.text.toString() })
        val list = activity.binding.chapters.laidOut()
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it) as ChapterAdapter.ChapterViewHolder }
        assertEquals(listOf("第1话 出山", "第2话 夜雨", "第3话 剑鸣"), rows.map { it.nameView.text.toString() })
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.vipBadge.visibility })
    }

    @Test
    fun collectConfigRecordsAndAnomalyReport() {
        loginDevice("comic-details")
        val vm = ComicDetailsViewModel()
        assertEquals(listOf("c1-1", "c1-2", "c1-3"), vm.comicDetails.after { vm.loadComicDetails("c1", "首页") }.chapterList.map { it.id })
        assertEquals("收藏成功", vm.addCollectResult.after { vm.addComicCollect("c4") })
        assertEquals("删除成功", vm.deleteCollectResult.after { vm.deleteComicCollect("c4") })
        val config = listOf(ChapterModuleItem("a", "1"), ChapterModuleItem("c1", "2"))
        // The expected module is the config entry for comic c1, not the first entry in the list.
        assertEquals(ChapterModuleItem("c1", "2"), vm.chapterModule.after { vm.loadChapterModule("c1", "c1-1", config) })
        assertEquals("已上报", vm.resourceAnomaly.after { vm.reportResourceAnomaly("c1", "c1-1", "1") })
        // An unknown comic id fails, and the backend's message reaches errorState.
        assertEquals("资源不存在: zz", vm.errorState.after { vm.reportResourceAnomaly("zz", "", "1") })

        val record = vm.readingRecordStart.after { vm.startReadingRecord("c1-2") }
        assertEquals("阅读记录已结束", vm.readingRecordEnd.after { vm.endReadingRecord(record) })
        // Ending the same record a second time fails, while readingRecordEnd keeps the first
        // result.
        assertEquals("阅读记录不存在: $record", vm.errorState.after { vm.endReadingRecord(record) })
        assertEquals("阅读记录已结束", vm.readingRecordEnd.value)
    }

    @Test
    fun vipChapterStaysLockedWithoutPayment() {
        loginDevice("comic-vip")
        val vm = ComicDetailsViewModel()
        val free = vm.chapterPagerList.after { vm.loadChapterList("c1-1", "c1") }
        assertEquals(3, free.size)
        assertEquals("VIP章节，解锁后才能阅读", vm.errorState.after { vm.loadChapterList("c1-3", "c1") })
        // The refused VIP chapter leaves the earlier free chapter list in place.
        assertEquals(free, vm.chapterPagerList.value)
        assertEquals("false", vm.chapterUserInfo.after { vm.loadChapterUser("c1-3") })
        assertFalse(vm.chapterUnlocked.after { vm.checkChapterUnlock("c1", "c1-3") })

        // Opening the free chapter c1-2 through the member path yields two entries, while c1-3 is
        // refused the same way as through loadChapterList.
        assertEquals(2, vm.memberChapterList.after { vm.onMemberChapterClick("c1", "c1-2", "1") }.size)
        assertEquals("VIP章节，解锁后才能阅读", vm.errorState.after { vm.onMemberChapterClick("c1", "c1-3", "1") })
        // Neither the member click nor the repeated load unlocks c1-3 without payment.
        assertFalse(vm.chapterUnlocked.after { vm.checkChapterUnlock("c1", "c1-3") })
        assertEquals("VIP章节，解锁后才能阅读", vm.errorState.after { vm.loadChapterList("c1-3", "c1") })
    }

    @Test
    fun barrageInTimeRangeAndSending() {
        loginDevice("comic-barrage")
        val vm = ComicDetailsViewModel()
        // For chapter c1-1, the range 0 to 10 returns only the first barrage, and widening it to
        // 20 adds the second.
        assertEquals(listOf("开头好燃"), vm.barrageList.after { vm.loadBarrageList("c1", "c1-1", 0, 10) }.map { it.content })
        assertEquals(listOf("开头好燃", "画风不错"), vm.barrageList.after { vm.loadBarrageList("c1", "c1-1", 0, 20) }.map { it.content })
        assertTrue(vm.barrageSent.after { vm.sendBarrage("好看", "1", 0, 3, "c1", "c1-1", "星河剑客", "第1话 出山") })
        // The barrage just sent now appears in the 0 to 10 range, after the first one.
        assertEquals(listOf("开头好燃", "好看"), vm.barrageList.after { vm.loadBarrageList("c1", "c1-1", 0, 10) }.map { it.content })
    }

    @Test
    fun colourAndStylePickersMoveTheSelection() {
        val activity = host()
        val colours = BulletColorFragment()
        val styles = BulletStyleFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, colours).add(android.R.id.content, styles).commitNow()
        val picked = mutableListOf<Int>()
        colours.itemClickListener = { picked += it }
        // Style picks are offset by 10, so the shared list tells them apart from colour picks.
        styles.itemClickListener = { picked += 10 + it }

        val colourList = colours.binding.recyclerView.laidOut()
        fun selectedColours() = (0 until colourList.adapter!!.itemCount)
            .filter { (colourList.findViewHolderForAdapterPosition(it) as BulletAdapter.BulletViewHolder).icon.visibility == View.VISIBLE }
        assertEquals(6, colourList.adapter!!.itemCount)
        // Colour 0 starts selected, and clicking position 4 moves the check icon there after the
        // next layout.
        assertEquals(listOf(0), selectedColours())
        colourList.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // Lays out again so that the rebound holders show the new selection.
        colourList.laidOut()
        assertEquals(listOf(4), selectedColours())

        val styleList = styles.binding.recyclerView.laidOut()
        fun style(i: Int) = styleList.findViewHolderForAdapterPosition(i) as ChipAdapter.ChipHolder
        fun selectedStyles() = (0 until styleList.adapter!!.itemCount).filter { style(it).container.visibility == View.VISIBLE }
        assertEquals(7, styleList.adapter!!.itemCount)
        assertEquals(listOf("默认样式", "周宰京"), listOf(style(0).label.text.toString(), style(1).label.text.toString()))
        // Style 0 starts selected, and clicking style 2 moves the visible container there.
        assertEquals(listOf(0), selectedStyles())
        style(2).itemView.performClick()
        styleList.laidOut()
        assertEquals(listOf(2), selectedStyles())
        // Expected picks: colour 4, then style 2 recorded as 12.
        assertEquals(listOf(4, 12), picked)
    }
}
