/*
 * Checks the two classification view models against the test backend, then binds both
 * classification adapters. One adapter gets a comic followed by an ad slot, and the other gets an
 * ad slot followed by a member comic. Clicks and ad containers from both adapters go into shared
 * lists, so the final assertions depend on the order of the steps above them.
 */
package comictest

import testsupport.row
import android.view.View
import android.view.ViewGroup
import com.cts.cyfz.app.data.model.remote.MemberComicListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ClassificationViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.MemberClassificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after

/** Class labels, a class's comics, member categories, and both ClassificationAdapters. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @Test
    fun classPagesAndAdSlots() {
        Backend.ensureStarted()
        val vm = ClassificationViewModel()
        assertEquals(listOf("热血", "恋爱", "悬疑"), vm.classLabels.after { vm.getComicClassification() }.map { it.name })
        // Class "3" with page 1 and size 10 yields only c2 and c3, and page[0] is then used as the
        // adapter's comic row.
        val page = vm.comicPage.after { vm.getComicClassificationPage(1, 10, "", "", "", "3") }.list
        assertEquals(listOf("c2", "c3"), page.map { it.id })
        val member = MemberClassificationViewModel()
        assertEquals(3, member.classificationLabels.after { member.loadComicClasses() }.size)
        val members = member.memberComicList.after { member.loadMemberComicList(1, 10, "2", "", "") }
        assertEquals(listOf("雨夜来信", "晨光咖啡馆"), members.map { it.comicName })

        val ctx = host()
        val ads = mutableListOf<ViewGroup>()
        val clicks = mutableListOf<Any?>()
        val comics = comic.adapter.ClassificationAdapter(ctx)
        // The null second entry makes position 1 an ad slot.
        comics.setData(listOf(page[0], null))
        comics.listener = object : comic.adapter.ClassificationAdapter.ClickListener {
            override fun onItemClick(view: View, position: Int) { clicks += position }
            override fun addAdsView(root: ViewGroup) { ads += root }
        }
        val row = comics.row(ctx, 0)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row.mainLayout.visibility, row.adsView.visibility))
        assertEquals("雨夜来信", row.title.text.toString())
        assertEquals(listOf("2", "3"), row.label.texts())
        row.itemView.performClick()
        // Row 1 is bound into the same holder as row 0, so the visibility checks below see that
        // holder switched to the ad layout. Clicking it adds nothing, because the ad branch clears
        // the click listener.
        comics.row(ctx, 1, row).itemView.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(row.mainLayout.visibility, row.adsView.visibility))
        assertEquals(listOf(row.adsView), ads)

        val memberAdapter = app.vip.adapter.ClassificationAdapter(ctx)
        memberAdapter.setComics(listOf(null, members[0]))
        memberAdapter.setListener(object : app.vip.adapter.ClassificationAdapter.ClickListener {
            override fun onItemClick(view: View, index: Int, data: MemberComicListData?) { clicks += data?.comicName }
            override fun addAdsView(parent: ViewGroup) { ads += parent }
        })
        val slot = memberAdapter.row(ctx, 0)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(slot.mainLayout.visibility, slot.adsView.visibility))
        assertEquals(slot.adsView, ads.last())
        // Rebinding position 1 into the ad-slot holder shows the comic layout again, and its click
        // records the member comic's name.
        memberAdapter.row(ctx, 1, slot).itemView.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(slot.mainLayout.visibility, slot.adsView.visibility))
        assertEquals(listOf("恋爱", "悬疑"), slot.label.texts())
        memberAdapter.row(ctx, 0, slot).itemView.performClick()
        // Only two clicks count: position 0 from the first adapter's comic row and the member
        // comic's name. The clicks on ad slots add nothing.
        assertEquals(listOf<Any?>(0, "雨夜来信"), clicks)
    }
}
