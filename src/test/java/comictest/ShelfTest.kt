/*
 * Covers the comic collection and the bookshelf. View models are driven against the test backend
 * after a login for each test, and the collection and bookshelf adapters are then bound with the
 * pages returned. State set through one view model is read back through another. For example, a
 * collect made through ComicDetailsViewModel appears in the collection page, and a reading record
 * is started before the shelf page is fetched.
 */
package comictest

import testsupport.row
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BookshelfAdapter
import app.ui.adapter.BookshelfAdapter2
import com.cts.cyfz.app.data.model.remote.ComicBookshelfItem
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.book.BookListViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicCollectViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicDetailsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.ComicBookshelfViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.MineViewModel
import comic.adapter.ComicCollectAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.after
import testsupport.loginDevice

/** The collection and the bookshelf, with their adapters. */
@RunWith(RobolectricTestRunner::class)
class ShelfTest {
    @Test
    fun collectionPagesDeleteAndSelection() {
        loginDevice("comic-collect")
        val details = ComicDetailsViewModel()
        // Adds c1 to this device's collection so that the page below contains it.
        details.addCollectResult.after { details.addComicCollect("c1") }
        val vm = ComicCollectViewModel()
        val page = vm.totalListData.after { vm.findComicCollect(1, 10) }.list
        assertEquals(listOf("c1", "c3"), page.map { it.id })
        // Page 2 with size 1 holds only the second collected comic.
        assertEquals(listOf("c3"), vm.totalListData.after { vm.findComicCollect(2, 1) }.list.map { it.id })
        assertEquals(listOf("c2", "c1", "c4"), vm.recommendations.after { vm.comicDetailPageRecommendation("c3") }.map { it.id })
        assertEquals("删除成功", vm.deleteResult.after { vm.deleteComicCollect("c1") })
        val books = BookListViewModel()
        // After c1 is deleted, the collection lists only c3.
        assertEquals(listOf("c3"), books.totalList.after { books.loadComicTotalList(1, 10) }.list.map { it.id })
        assertEquals(listOf("c2", "c1", "c4"), books.recommendations.after { books.loadComicRecommendation("c3") }.map { it.id })
        assertEquals("未找到: zz", books.errorState.after { books.deleteComicCollect("zz") })
        // The failed delete leaves deleteMessage unset.
        assertNull(books.deleteMessage.value)

        val ctx = host()
        val adapter = ComicCollectAdapter(ctx).apply { setComics(page) }
        // Outside edit mode the select icon stays hidden.
        assertEquals(View.GONE, adapter.row(ctx, 0).selectIcon.visibility)
        adapter.setEditMode(true)
        val opened = mutableListOf<String?>()
        adapter.setOnItemClickListener(object : ComicCollectAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) { opened += adapter.comics[position].id }
        })
        // Edit mode is turned on before the list is laid out, so the rows bind with the layer and
        // select icon shown.
        val list = RecyclerView(ctx).apply { layoutManager = LinearLayoutManager(ctx); this.adapter = adapter }.laidOut()
        val row = list.findViewHolderForAdapterPosition(0) as ComicCollectAdapter.ComicViewHolder
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(row.layer.visibility, row.selectIcon.visibility))
        assertEquals(R.drawable.masked_check_1, row.selectIcon.res())
        // Clicking the layer toggles selection: the icon changes, and only the first comic's
        // select flag becomes true.
        row.layer.performClick()
        assertEquals(R.drawable.masked_check_2, row.selectIcon.res())
        assertEquals(listOf(true, false), adapter.comics.map { it.select })
        adapter.removeItem(0)
        assertEquals(listOf("c3"), adapter.comics.map { it.id })
        // After row 0 is removed, c3 moves to position 0 and is rebound.
        val below = list.laidOut().findViewHolderForAdapterPosition(0) as ComicCollectAdapter.ComicViewHolder
        // In edit mode the row's own click still opens c3, while the layer click selects it.
        below.itemView.performClick()
        below.layer.performClick()
        assertEquals(listOf<String?>("c3"), opened)
        assertEquals(listOf(true), adapter.comics.map { it.select })
    }

    @Test
    fun bookshelfPagesAndRemoval() {
        loginDevice("comic-shelf")
        val shelf = ComicBookshelfViewModel()
        assertEquals(listOf("星河剑客", "雨夜来信"), shelf.bookshelf.after { shelf.loadComicShelf(1, 10) }.list!!.map { it.name })
        assertEquals(listOf("雨夜来信"), shelf.bookshelf.after { shelf.loadComicShelf(2, 1) }.list!!.map { it.name })
        val books = BookListViewModel()
        // Removing c1 from the shelf succeeds, and the later failure for an unknown id leaves
        // deleteResult true.
        assertTrue(books.deleteResult.after { books.removeComicsFromShelf(listOf("c1")) })
        assertEquals("未找到: zz", books.errorState.after { books.removeComicsFromShelf(listOf("zz")) })
        assertEquals(true, books.deleteResult.value)
        val details = ComicDetailsViewModel()
        // The shelf page fetched next is expected to include the comic of this reading record.
        details.readingRecordStart.after { details.startReadingRecord("c4-1") }
        val mine = MineViewModel()
        val page = mine.comicShelf.after { mine.findComicShelf(1, 10) }
        assertEquals(listOf("晨光咖啡馆", "雨夜来信"), page.list!!.map { it.name })

        val ctx = host()
        val clicked = mutableListOf<String?>()
        val plain = BookshelfAdapter(ctx).apply { resetBookshelfData(page) }
        plain.setOnItemClickListener(object : BookshelfAdapter.BookshelfItemClickListener {
            override fun onItemClick(v: View?, position: Int, item: ComicBookshelfItem?) { clicked += item?.name }
        })
        assertEquals(2, plain.itemCount)
        plain.row(ctx, 1).also { assertEquals("雨夜来信", it.name.text.toString()) }.itemView.performClick()
        assertEquals(listOf<String?>("雨夜来信"), clicked)

        val select = BookshelfAdapter2(ctx).apply { setData(page) }
        val row = select.row(ctx, 0)
        // The select layout stays hidden until select mode is on and the row is bound again.
        assertEquals(View.GONE, row.selectLayout!!.visibility)
        select.setSelectMode(true)
        select.row(ctx, 0, row)
        assertEquals(View.VISIBLE, row.selectLayout!!.visibility)
        // The select button marks the first shelf item, which shows both in the check icon and in
        // the page's select flags.
        row.selectButton!!.performClick()
        assertEquals(com.cts.cyfz.app.R.drawable.ic_bookshelf_selected, row.checkIcon!!.res())
        assertEquals(listOf(true, false), page.list!!.map { it.select })
    }
}
