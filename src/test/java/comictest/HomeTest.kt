/*
 * Checks the home view models against the test backend, which is started before each test, then
 * the banner and ranking views built from their data. The banner test clicks one banner holding a
 * comic and one without. Only the first should open a details screen, and its behaviour report
 * should reach the server. Other tests cover a refused page request, search, and ranking badges.
 */
package comictest

import testsupport.row
import android.view.View
import com.cts.cyfz.app.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.comic.ComicDetailsActivity
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.fragment.comic.BannerFragment
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicLabelViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicRankingViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicSearchViewModel
import comic.adapter.RankingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import testsupport.after
import testsupport.idleUntil

/** Home data and the banner, search, ranking pages. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun backend() {
        Backend.ensureStarted()
    }

    @Test
    fun homeDataAndBannerClick() {
        val vm = ComicLabelViewModel()
        // Banners are read back through getComicList, which the rotating-data request fills.
        val banners = vm.getComicList().after { vm.getHomeRotatingData("1") }
        assertEquals(listOf("c1", "c2"), banners.map { it.id })
        assertEquals(listOf("c3", "c4"), vm.getTotalList().after { vm.getHomeWaterfallFlow("1", "2", "2") }.list.map { it.id })
        assertEquals(listOf("c1", "c2", "c3", "c4"), vm.getChartList().after { vm.getMangaRankingList("1") }.list.map { it.id })
        assertEquals(listOf("c3", "c4", "c1"), vm.getModuleList().after { vm.getModuleData("1") }.list.map { it.id })

        val activity = host()
        val banner = BannerFragment().apply { setComicData(banners[1]) }
        val blank = BannerFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, banner).add(android.R.id.content, blank).commitNow()
        // Glide keeps its request on the view under this tag, so its text shows which image was
        // requested.
        val request = banner.binding.img.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(request.toString().contains("model=https://img.invalid/c2w.png"))
        banner.binding.img.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ComicDetailsActivity::class.java.name, intent.component?.className)
        // The banner click passes the comic id and two source labels as extras.
        assertEquals(listOf("c2", "轮播", "轮播图"), listOf("id", "clickSource", "source").map { intent.getStringExtra(it) })
        // Waits until the server records a behaviour report for this banner that names the comic
        // in contentDetail.
        idleUntil { Backend.server.behaviors.any { it.fields["triggerPoint"] == "comic_home_banner" && it.fields["contentDetail"] == "雨夜来信" } }

        blank.binding.img.performClick()
        // A banner with no comic set starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun refusedPageKeepsTheLastPage() {
        val vm = ComicLabelViewModel()
        val first = vm.getTotalList().after { vm.getHomeWaterfallFlow("1", "1", "10") }
        // Page 0 is refused with an error, and assertSame confirms the LiveData still holds the
        // very first page object.
        assertEquals("分页参数错误", vm.errorState.after { vm.getHomeWaterfallFlow("1", "0", "10") })
        assertSame(first, vm.getTotalList().value)
    }

    @Test
    fun searchHotListKeywordAndNoMatch() {
        val vm = ComicSearchViewModel()
        assertEquals(listOf("星河剑客", "迷雾小镇", "雨夜来信"), vm.hotSearchList.after { vm.getHomeSearchRanking() }.map { it.name })
        assertEquals(listOf("c1", "c3"), vm.comicSearchResults.after { vm.getHomeComicSearch("林一") }.map { it.id })
        // A keyword with no match yields an empty list, not an error.
        assertEquals(0, vm.comicSearchResults.after { vm.getHomeComicSearch("不存在") }.size)
    }

    @Test
    fun rankingBadgesOnTheFirstThreeRowsOnly() {
        val vm = ComicRankingViewModel()
        val page = vm.rankingData.after { vm.getComicMangeRanking(10, 1, "1", "1") }.list
        assertEquals(listOf("c1", "c2", "c3", "c4"), page.map { it.id })
        val ctx = host()
        val adapter = RankingAdapter(ctx).apply { setComics(page) }
        var holder: RankingAdapter.ViewHolder? = null
        // One holder is reused for all four rows, so each bind must set the badge visibility
        // again. A hidden badge counts as 0.
        val badges = (0..3).map { i ->
            holder = adapter.row(ctx, i, holder)
            holder!!.rankBadge.let { if (it.visibility == View.VISIBLE) it.res() else 0 }
        }
        // Only ranks one to three get badge drawables.
        assertEquals(listOf(R.drawable.ic_rank_first, R.drawable.ic_rank_second, R.drawable.ic_rank_third, 0), badges)
        val second = adapter.row(ctx, 1)
        assertEquals("雨夜来信", second.titleView.text.toString())
        assertEquals(listOf("2", "3"), second.labelsView.texts())
    }
}
