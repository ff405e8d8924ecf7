/*
 * Robolectric tests for novel details, chapter access, collecting a book and reading. View model
 * results are awaited with after() and fed into ChapterAdapter, ChapterTextAdapter and
 * CatalogueAdapter, whose rows are bound with row(). Tests that need an account log in under their
 * own device id; detailsRefuseAVipChapterAndAnUnknownBook calls without any login. The failure
 * cases check that errorState gets the message while the last good LiveData value stays unchanged.
 */
package noveltest

import testsupport.row
import android.app.Activity
import android.util.TypedValue
import android.view.View
import app.novel.adapter.CatalogueAdapter
import app.novel.adapter.ChapterAdapter
import app.novel.adapter.ChapterTextAdapter
import com.cts.cyfz.app.data.model.remote.NovelTxtChapterInfo
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.NovelDetailsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.NovelShelfViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.ReadingNovelViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after
import testsupport.loginDevice

/** Novel details with its chapter list, and reading with catalogue and chapter text. */
@RunWith(RobolectricTestRunner::class)
class NovelReadTest {
    private lateinit var ctx: Activity

    @Before
    fun setUp() {
        // The backend must be running before any view model request.
        Backend.ensureStarted()
        ctx = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun detailsListChaptersWithVipBadgeAndCollectTheBook() {
        loginDevice("media-novel-details")
        val vm = NovelDetailsViewModel()
        // The loaded details for n1 go straight into the adapter, which makes one row per chapter.
        val adapter = ChapterAdapter(ctx).apply { replaceDetails(vm.novelDetails.after { vm.clickBook("n1") }) }
        var clicked = -1
        adapter.listener = object : ChapterAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) { clicked = position }
        }
        // Each position is bound into a fresh holder, so every chapter's row can be checked.
        val rows = (0 until adapter.itemCount).map { adapter.row(ctx, it) }
        assertEquals(listOf("第一章 山门", "第二章 试炼", "第三章 下山"), rows.map { it.title.text.toString() })
        // Only the third chapter shows the VIP badge.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.vipIcon.visibility })
        rows[1].itemView.performClick()
        assertEquals(1, clicked)

        assertEquals("清晨的山门外，少年背着竹篓等了一夜。", vm.chapterDetails.after { vm.clickBookChapter("n1", "n1-1") }.content)
        // checkUserByBookChapter answers with the text "true" or "false"; the VIP chapter n1-3
        // gives "false".
        assertEquals("true", vm.bookChapterUser.after { vm.checkUserByBookChapter("n1-1") })
        assertEquals("false", vm.bookChapterUser.after { vm.checkUserByBookChapter("n1-3") })

        assertEquals(listOf("n1", "n3"), vm.recommendedNovels.after { vm.loadLovelyBooks() }.map { it.id })
        assertEquals("收藏成功", vm.collectResult.after { vm.addComicCollect("n1") })
        // Once n1 is collected it drops out of the recommendations; deleting the favourite below
        // brings it back.
        assertEquals(listOf("n3"), vm.recommendedNovels.after { vm.loadLovelyBooks() }.map { it.id })
        assertEquals("删除成功", vm.favoriteResult.after { vm.deleteFavoriteBooks("n1") })
        assertEquals(listOf("n1", "n3"), vm.recommendedNovels.after { vm.loadLovelyBooks() }.map { it.id })
        // The delete posts to favoriteResult, so collectResult still holds the message from the
        // collect call.
        assertEquals("收藏成功", vm.collectResult.value)
    }

    @Test
    fun detailsRefuseAVipChapterAndAnUnknownBook() {
        val vm = NovelDetailsViewModel()
        val details = vm.novelDetails.after { vm.clickBook("n2") }
        // Chapter n2-1 opens without a login.
        val text = vm.chapterDetails.after { vm.clickBookChapter("n2", "n2-1") }
        assertEquals("VIP章节，解锁后才能阅读", vm.errorState.after { vm.clickBookChapter("n2", "n2-2") })
        // A chapter id belonging to another book is refused as not existing.
        assertEquals("章节不存在: n1-1", vm.errorState.after { vm.clickBookChapter("n2", "n1-1") })
        // Neither refusal replaced the chapter text loaded earlier.
        assertSame(text, vm.chapterDetails.value)
        assertEquals("未找到: n9", vm.errorState.after { vm.clickBook("n9") })
        assertSame(details, vm.novelDetails.value)
        // Collecting a book needs a login, which this test never does.
        assertEquals("未登录或登录已失效", vm.errorState.after { vm.addComicCollect("n2") })
    }

    @Test
    fun readingShowsTextAndCatalogueAndRecordsTheReading() {
        loginDevice("media-novel-reading")
        val vm = ReadingNovelViewModel()
        // The view model hands out its LiveData through getters, and after() waits on what they
        // return.
        val chapter = vm.getChapterDetails().after { vm.openChapter("n2", "n2-1") }
        val texts = ChapterTextAdapter(ctx)
        texts.updateChapters(mutableListOf(NovelTxtChapterInfo(chapter.name, chapter.content), NovelTxtChapterInfo("序", "　　甲。　　乙。")))
        // A size of 20 gives 20sp for content and 22sp for the title, so the title is always 2sp
        // larger.
        texts.setTextSize2(20)
        // A colour resource id is passed in; the adapter resolves it, and both text views get the
        // resolved colour.
        texts.setTextColor2(android.R.color.holo_red_dark)
        val first = texts.row(ctx, 0)
        assertEquals("第一章 书店", first.titleView.text.toString())
        assertEquals("书店的门铃还是那只铜铃。", first.contentView.text.toString())
        // Converts sp to pixels with the test device's metrics, since textSize is read back in
        // pixels.
        val sp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, ctx.resources.displayMetrics) }
        assertEquals(sp(20f), first.contentView.textSize, 0.01f)
        assertEquals(sp(22f), first.titleView.textSize, 0.01f)
        assertEquals(ctx.getColor(android.R.color.holo_red_dark), first.contentView.currentTextColor)
        assertEquals(ctx.getColor(android.R.color.holo_red_dark), first.titleView.currentTextColor)
        assertEquals("\n　　甲。\n　　乙。", texts.row(ctx, 1).contentView.text.toString())

        val catalogue = CatalogueAdapter(ctx)
        // The arguments are page, page size and book id, so page 1 with a size of 2 gives the
        // first two chapters.
        catalogue.updateCatalogue(vm.getCatalogueList().after { vm.loadChapterList(1, 2, "n1") })
        assertEquals(listOf("第一章 山门", "第二章 试炼"), (0..1).map { catalogue.row(ctx, it).titleView.text.toString() })
        // Page 2 with a size of 2 holds only the third chapter, so the adapter is left with a
        // single row.
        catalogue.updateCatalogue(vm.getCatalogueList().after { vm.loadChapterList(2, 2, "n1") })
        val last = catalogue.row(ctx, 0)
        assertEquals(1, catalogue.itemCount)
        assertEquals("第三章 下山", last.titleView.text.toString())
        assertEquals(View.VISIBLE, last.iconView.visibility)
        assertEquals(View.GONE, CatalogueAdapter(ctx).apply { updateCatalogue(vm.getCatalogueList().after { vm.loadChapterList(1, 1, "n1") }) }.row(ctx, 0).iconView.visibility)

        assertEquals(3, vm.getBookDetails().after { vm.loadBookDetails("n1") }.bookChapter!!.size)
        // loadChapter reports access to the VIP chapter n1-3 as "false".
        assertEquals("false", vm.getCurrentChapter().after { vm.loadChapter("n1-3") })

        val record = vm.getReadingRecordStartId().after { vm.startReadingRecord("n3") }
        val shelf = NovelShelfViewModel()
        // Once a reading record is started for n3, the shelf lists n3 ahead of n1.
        assertEquals(listOf("n3", "n1"), shelf.shelfData.after { shelf.loadShelf(1, 10) }.list!!.map { it.id })
        assertEquals("阅读记录已结束", vm.getReadingRecordEndId().after { vm.endReadingRecord(record) })
        // A record can be ended only once. The second end is refused by id, and the end LiveData
        // keeps its first message.
        assertEquals("阅读记录不存在: $record", vm.errorState.after { vm.endReadingRecord(record) })
        assertEquals("阅读记录已结束", vm.getReadingRecordEndId().value)
    }
}
