/*
 * Exercises the video and picture view models against the test backend: home list, paged lists,
 * history, collection and search, video details with VIP episodes and reading records, and two
 * adapters. VideoEpisodeAdapter is bound through `row` to check labels, tags and selection.
 * VideoPagerAdapter is hosted in a measured ViewPager2 so that its fragments get attached.
 * Refusals are checked to land in errorState while the previous LiveData value, often the very
 * same instance, stays in place.
 */
package videotest

import testsupport.row
import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.video.detail.VideoEpisodeAdapter
import app.video.detail.VideoPagerAdapter
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.picture.PictureDetailsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.picture.PictureViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video.VideoCollectViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video.VideoDetailsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video.VideoHistoryViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video.VideoListViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video.VideoSearchViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.video.VideoViewModel
import noveltest.color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after
import testsupport.idleUntil
import testsupport.loginDevice

/** Video home, lists, details with episodes and pager, and pictures. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @Before
    fun setUp() {
        Backend.ensureStarted()
    }

    @Test
    fun homeListsVideosAndReportsAnAnomaly() {
        val vm = VideoViewModel()
        assertEquals(listOf("海边的夏天", "山城故事", "午夜列车"), vm.videoList.after { vm.loadVideoHomeList() }.map { it.name })
        // A known video and episode gives the reported message "已上报".
        assertEquals("已上报", vm.resourceAnomalyResult.after { vm.checkResourceAnomaly("v1", "v1-2", "1") })
        // An unknown video id is refused with its id, and resourceAnomalyResult keeps the earlier
        // message.
        assertEquals("资源不存在: v9", vm.errorState.after { vm.checkResourceAnomaly("v9", "", "1") })
        assertEquals("已上报", vm.resourceAnomalyResult.value)
    }

    @Test
    fun listsHistoryCollectionAndSearch() {
        loginDevice("media-video-lists")
        val list = VideoListViewModel()
        // Page 1 of size 2 holds v1 and v2, and page 2 holds the remaining v3.
        assertEquals(listOf("v1", "v2"), list.videoList.after { list.findVideoList(1, 2) }.list.map { it.id })
        assertEquals(listOf("v3"), list.videoList.after { list.findVideoList(2, 2) }.list.map { it.id })
        val history = VideoHistoryViewModel()
        assertEquals(listOf("v1"), history.historyList.after { history.findShelfList(1, 10) }.list.map { it.id })
        val collect = VideoCollectViewModel()
        assertEquals(listOf("v2"), collect.collectList.after { collect.findVideoCollectList(1, 10) }.list.map { it.id })
        // Deleting v2 empties this user's collection, as the next line checks.
        assertEquals("删除成功", collect.deleteResult.after { collect.deleteFavorites("v2") })
        assertTrue(collect.collectList.after { collect.findVideoCollectList(1, 10) }.list.isEmpty())
        val search = VideoSearchViewModel()
        assertEquals(listOf("v2"), search.searchResults.after { search.searchVideos("山城") }.map { it.id })
        // A name that matches nothing gives an empty list, not an error.
        assertTrue(search.searchResults.after { search.searchVideos("没有") }.isEmpty())
    }

    @Test
    fun listRefusalsReachErrorStateAndKeepTheLastResult() {
        val history = VideoHistoryViewModel()
        // Without a login, history and collection deletes are refused, and their LiveData stay
        // null.
        assertEquals("未登录或登录已失效", history.errorState.after { history.findShelfList(1, 10) })
        assertNull(history.historyList.value)
        val collect = VideoCollectViewModel()
        assertEquals("未登录或登录已失效", collect.errorState.after { collect.deleteFavorites("v2") })
        assertNull(collect.deleteResult.value)
        val list = VideoListViewModel()
        val page = list.videoList.after { list.findVideoList(1, 10) }
        // A page size of 0 is refused, and assertSame shows the exact page object from before is
        // kept.
        assertEquals("分页参数错误", list.errorState.after { list.findVideoList(1, 0) })
        assertSame(page, list.videoList.value)
        val search = VideoSearchViewModel()
        val found = search.searchResults.after { search.searchVideos("夏") }
        // An empty search name is refused with the field named, and the earlier result instance is
        // kept.
        assertEquals("缺少参数: name", search.errorState.after { search.searchVideos("") })
        assertSame(found, search.searchResults.value)
    }

    @Test
    fun detailsShowEpisodesAndGuardVipEpisodes() {
        loginDevice("media-video-details")
        val ctx = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = VideoDetailsViewModel()
        val details = vm.videoDetails.after { vm.loadVideo("v1") }!!
        val episodes = VideoEpisodeAdapter(ctx).apply { setData(details.chapterList) }
        var clicked = -1
        episodes.listener = object : VideoEpisodeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) { clicked = position }
        }
        // The selected mark only shows when the selected group is the one on display, so it is set
        // to the current group.
        episodes.selectedGroup = episodes.currentGroup
        // Row 1 is selected, so it alone gets the selected mark and the different background
        // colour checked below.
        episodes.selectedPosition = 1
        val rows = (0..1).map { episodes.row(ctx, it) }
        assertEquals(listOf("第1集", "第2集"), rows.map { it.label.text.toString() })
        // Only the second episode is VIP, so only its tag shows.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.vipTag.visibility })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.selectedMark.visibility })
        assertEquals(listOf(0xFFEEEEEE.toInt(), 0xFFE64A19.toInt()), rows.map { it.label.background.color })
        rows[0].itemView.performClick()
        assertEquals(0, clicked)

        // The free episode v1-1 opens and returns its url.
        val url = vm.chapterDetails.after { vm.selectVideoChapter("v1", "v1-1") }!!.url
        assertEquals("https://media.invalid/v1-1.mp4", url)
        // The VIP episode v1-2 is refused, and chapterDetails still holds the url of v1-1.
        assertEquals("VIP剧集，解锁后才能观看", vm.errorState.after { vm.selectVideoChapter("v1", "v1-2") })
        assertEquals(url, vm.chapterDetails.value!!.url)
        // checkChapterPermission gives true for the free episode and false for the VIP one.
        assertEquals(true, vm.chapterPermission.after { vm.checkChapterPermission("v1-1") })
        assertEquals(false, vm.chapterPermission.after { vm.checkChapterPermission("v1-2") })
        assertEquals("已上报", vm.resourceAnomalyResult.after { vm.checkResourceAnomaly("v1", "v1-1", "2") })

        val collect = VideoCollectViewModel()
        assertEquals("收藏成功", vm.collectResult.after { vm.collectVideo("v1") })
        // v1 joins the collection ahead of the v2 collected by this device's setup.
        assertEquals(listOf("v1", "v2"), collect.collectList.after { collect.findVideoCollectList(1, 10) }.list.map { it.id })
        assertEquals("删除成功", vm.deleteFavoritesResult.after { vm.deleteFavorites("v1") })
        assertEquals(listOf("v2"), collect.collectList.after { collect.findVideoCollectList(1, 10) }.list.map { it.id })

        // The returned value is the reading record id used to end it below.
        val record = vm.startReadingResult.after { vm.startReadingRecord("v3") }
        val history = VideoHistoryViewModel()
        // The newly started v3 is listed before the earlier v1.
        assertEquals(listOf("v3", "v1"), history.historyList.after { history.findShelfList(1, 10) }.list.map { it.id })
        assertEquals("阅读记录已结束", vm.readingRecordEndResult.after { vm.endReadingRecord(record) })
        // A record can be ended only once; the second attempt names the record id as missing.
        assertEquals("阅读记录不存在: $record", vm.errorState.after { vm.endReadingRecord(record) })
    }

    @Test
    fun pagerShowsTheFragmentOfEachPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = listOf(Fragment(), Fragment())
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        pager.adapter = VideoPagerAdapter(activity.supportFragmentManager, activity.lifecycle, fragments)
        // ViewPager2 only attaches page fragments once it has a size and a layout pass, so the
        // pager is measured exactly at 1080×1920 and laid out again after each page change.
        val layout = {
            pager.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
        }
        layout()
        // The fragment is added asynchronously, so the test waits until the fragment manager has
        // added it.
        idleUntil { fragments[0].isAdded }
        // Passing false jumps straight to page 1 with no scroll animation to wait on.
        pager.setCurrentItem(1, false)
        layout()
        idleUntil { fragments[1].isAdded }
        assertEquals(2, pager.adapter!!.itemCount)
    }

    @Test
    fun picturesListByKindAndShowTheirImages() {
        val vm = PictureViewModel()
        // Kind "1" lists these two pictures on page 1 of size 10.
        assertEquals(listOf("春日花园", "雪山"), vm.pictureList.after { vm.loadHome(1, 10, "1") }.list.map { it.name })
        val details = PictureDetailsViewModel()
        val images = details.pictureDetails.after { details.loadImages("p1") }
        assertEquals(listOf("https://img.invalid/p1-1.png", "https://img.invalid/p1-2.png", "https://img.invalid/p1-3.png"), images.list)
        // An unknown picture id is refused, and the same images instance stays in pictureDetails.
        assertEquals("未找到: p9", details.errorState.after { details.loadImages("p9") })
        assertSame(images, details.pictureDetails.value)
    }
}
