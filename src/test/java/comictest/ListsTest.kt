/*
 * Loads the first home page of two comics and binds it into three list adapters, checking the text
 * each row shows and what each click reports. All clicks go into one shared list, so the final
 * assertion reflects the order of the clicks above it.
 */
package comictest

import testsupport.row
import android.view.View
import android.view.ViewGroup
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicLabelViewModel
import comic.adapter.ComicAdapter
import comic.adapter.ComicAdapter2
import comic.adapter.ComicContentAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after

/** The comic list adapters, fed with the home's first page. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @Test
    fun comicListsShowRowsAndAdSlots() {
        Backend.ensureStarted()
        val vm = ComicLabelViewModel()
        // Page 1 with size 2 gives comics[0] and comics[1], the two rows bound below.
        val comics = vm.getTotalList().after { vm.getHomeWaterfallFlow("1", "1", "2") }.list
        val ctx = host()
        val clicks = mutableListOf<Any?>()

        val plain = ComicAdapter(ctx).apply { replaceItems(comics) }
        plain.setItemClickListener(object : ComicAdapter.ComicClickListener {
            override fun onItemClick(view: View, position: Int, data: ComicData) { clicks += data.id }
        })
        val row = plain.row(ctx, 1)
        assertEquals(listOf("雨夜来信", "已完结", "作者：苏晚"), listOf(row.titleView, row.noticeView, row.authorView).map { it.text.toString() })
        row.itemView.performClick()

        val ads = mutableListOf<ViewGroup>()
        // Position 1 is null and is expected to bind as an ad slot.
        val withAds = ComicAdapter2(ctx).apply { setComics(listOf(comics[0], null)) }
        withAds.setListener(object : ComicAdapter2.ComicItemListener {
            override fun onItemClick(view: View, position: Int) { clicks += position }
            override fun addAdsView(view: ViewGroup) { ads += view }
        })
        val holder = withAds.row(ctx, 0)
        assertEquals(listOf("星河剑客", "1"), listOf(holder.title.text.toString(), holder.subtitle.text.toString()))
        holder.itemView.performClick()
        // Position 1 is bound into the holder used for position 0, so the visibilities below come
        // from that rebinding. The click on it adds nothing to clicks.
        withAds.row(ctx, 1, holder).itemView.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(holder.adContainer.visibility, holder.contentLayout.visibility))
        assertEquals(listOf(holder.adContainer), ads)

        val content = ComicContentAdapter(ctx).apply { setData(comics) }
        content.listener = object : ComicContentAdapter.ClickListener {
            override fun onItemClick(view: View, position: Int, data: ComicData?) { clicks += data?.name }
        }
        val cell = content.row(ctx, 1)
        assertEquals(listOf("雨夜来信", "2"), listOf(cell.title.text.toString(), cell.serial.text.toString()))
        cell.itemView.performClick()
        // Expected: the id from the plain list, position 0 from the ad list, and the name from the
        // content list.
        assertEquals(listOf<Any?>("c2", 0, "雨夜来信"), clicks)
    }
}
