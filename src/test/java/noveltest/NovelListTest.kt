/*
 * Robolectric tests for the novel home, its list adapters, categories, search, the shelf and
 * favourites. Each test calls a view model method and waits for its LiveData through the shared
 * after() helper. Adapters are checked by creating and binding rows with row() directly, with no
 * RecyclerView involved. setUp starts the shared backend before any request is made. Some tests
 * log in under their own device id with loginDevice(); the last test first calls the shelf without
 * logging in.
 */
package noveltest

import testsupport.row
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.novel.adapter.NovelAdapter
import app.novel.adapter.NovelGridAdapter
import app.novel.adapter.NovelImageAdapter
import app.novel.adapter.NovelListAdapter
import app.novel.adapter.NovelListAdapter2
import app.novel.adapter.NovelListAdapter3
import app.novel.adapter.NovelTextAdapter
import com.cts.cyfz.app.data.model.remote.NovelData
import com.cts.cyfz.app.data.model.remote.NovelTotalListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.CollectViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.NovelClassViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.NovelSearchViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.NovelShelfViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel.NovelViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testsupport.loginDevice

/** Novel home and its list adapters, categories, search, shelf and favourites. */
@RunWith(RobolectricTestRunner::class)
class NovelListTest {
    /**
     * A plain Activity, used only as the Context for inflating adapter rows.
     */
    private lateinit var ctx: Activity

    @Before
    fun setUp() {
        // This must run before any view model call so that the requests have a server to reach.
        Backend.ensureStarted()
        ctx = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun homeNovelsShowInEveryListAdapter() {
        // after() issues loadHome() and then waits for the next value posted to homeData, so home
        // holds the loaded page's list.
        val home = NovelViewModel().let { vm -> vm.homeData.after { vm.loadHome() } }.list
        assertEquals(listOf("青云问道", "城南旧事录", "剑落星川"), home.map { it.name })

        // Row 0 binds home[0]; the author field shows the name after the "作者：" prefix.
        val text = NovelTextAdapter(ctx).apply { resetNovelList(home) }.row(ctx, 0)
        assertEquals("作者：白石", text.author.text.toString())
        assertEquals("少年入山门，一步一问道。", text.content.text.toString())
        assertEquals("城南旧事录", NovelImageAdapter(ctx).apply { updateNovelList(home) }.row(ctx, 1).title.text.toString())
        assertEquals("剑落星川", NovelGridAdapter(ctx, home).row(ctx, 2).title.text.toString())
        // The second novel's class ("生活") ends up in the tags field.
        assertEquals("生活", NovelListAdapter(ctx).apply { replaceItems(home) }.row(ctx, 1).tags.text.toString())

        // NovelListAdapter3 leaves the first novel out and reports the category read at click time
        var clicked: Pair<String?, String?>? = null
        // With an empty list the count stays 0 rather than going negative from leaving the first
        // novel out.
        assertEquals(0, NovelListAdapter3(ctx).apply { replaceNovels(emptyList()) }.itemCount)
        val three = NovelListAdapter3(ctx).apply { replaceNovels(home) }
        three.setOnNovelClickListener(object : NovelListAdapter3.OnNovelClickListener {
            override fun onNovelClick(view: View?, position: Int, category: String?, novelId: String?) { clicked = category to novelId }
        })
        // Three home novels minus the first leaves 2 rows, so position 0 maps to home[1].
        assertEquals(2, three.itemCount)
        val first = three.row(ctx, 0)
        assertEquals("城南旧事录", first.title.text.toString())
        // The category changes after the row is bound. The click below still reports "都市", which
        // shows it is read when the click happens, not when the row is bound.
        three.updateCategory("都市")
        first.itemView.performClick()
        assertEquals("都市" to "n2", clicked)

        // NovelListAdapter2: an entry without a class is an ad slot
        val ads = mutableListOf<ViewGroup>()
        // NovelData() has no class set, so position 1 is laid out as an ad row.
        val two = NovelListAdapter2(ctx).apply { resetData(NovelTotalListData(mutableListOf(home[0], NovelData()))) }
        two.setOnItemClickListener(object : NovelListAdapter2.OnItemClickListener {
            override fun onItemClick(itemView: View?, position: Int, data: NovelData) { clicked = null to data.id }
            override fun addAdsView(container: ViewGroup) { ads += container }
        })
        // Binding each position picks the content or the ad layout from that entry's data.
        val novel = two.row(ctx, 0)
        val ad = two.row(ctx, 1)
        assertEquals("青云问道", novel.titleView.text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(novel.contentLayout.visibility, novel.adContainer.visibility))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(ad.contentLayout.visibility, ad.adContainer.visibility))
        // addAdsView ran once, with the ad row's container, while position 1 was bound.
        assertEquals(listOf<ViewGroup>(ad.adContainer), ads)
        // The novel's holder is rebound to the ad position and clicked. clicked still holds the
        // earlier NovelListAdapter3 value, so a click on an ad row does not reach onItemClick.
        two.row(ctx, 1, novel).itemView.performClick()
        assertEquals("都市" to "n2", clicked)
    }

    @Test
    fun novelAdapterSelectModeTogglesTheNovelsSelection() {
        // The two ARGB colours the select icon's ColorDrawable is expected to carry in each state.
        val selected = 0xFF43A047.toInt()
        val unselected = 0xFFBDBDBD.toInt()
        val novels = mutableListOf(NovelData(id = "n1", name = "青云问道"), NovelData(id = "n2", name = "城南旧事录"))
        val adapter = NovelAdapter(ctx).apply { setNovels(novels) }
        val row = adapter.row(ctx, 0)
        // Select mode is off, so the selection area is hidden.
        assertEquals(View.GONE, row.selectView.visibility)

        adapter.setItemSelectable(true)
        // setItemSelectable does not change a row that is already bound; the row is rebound so the
        // icon reflects the new mode.
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.selectIcon.visibility)
        assertEquals(unselected, row.selectIcon.drawable.color)
        // The click writes to novels[0].select in the list the adapter was given, and recolours
        // the icon at once.
        row.selectView.performClick()
        assertTrue(novels[0].select)
        assertEquals(selected, row.selectIcon.drawable.color)
        // The colour follows each novel's own flag: rebinding for n2 shows the unselected colour,
        // and rebinding for n0 restores the selected one.
        adapter.onBindViewHolder(row, 1) // recycled for the other novel
        assertEquals(unselected, row.selectIcon.drawable.color)
        adapter.onBindViewHolder(row, 0)
        assertEquals(selected, row.selectIcon.drawable.color)
        // A second click clears the flag again, so the click toggles rather than only sets.
        row.selectView.performClick()
        assertFalse(novels[0].select)
    }

    @Test
    fun categoriesListClassesAndPageTheirNovels() {
        val vm = NovelClassViewModel()
        assertEquals(listOf("玄幻", "都市"), vm.labelList.after { vm.bookClassList() }.map { it.name })
        // Returns the ids of one page of the class listing; the two empty trailing arguments stay
        // fixed in every call.
        fun page(num: Int, size: Int, serialize: String) =
            vm.pageResult.after { vm.novelClassificationPagination(num, size, serialize, "", "1") }.list!!.map { it.id }
        assertEquals(listOf("n1", "n3"), page(1, 10, ""))
        // Page 2 with a size of 1 gives the second item of the page-1 result.
        assertEquals(listOf("n3"), page(2, 1, ""))
        // With serialize set to "1", only n1 is returned.
        assertEquals(listOf("n1"), page(1, 10, "1"))
    }

    @Test
    fun searchFindsByNameOrAuthor() {
        val vm = NovelSearchViewModel()
        // "白石" matches the author of both n1 and n3, so search covers authors as well as names.
        assertEquals(listOf("n1", "n3"), vm.searchResults.after { vm.searchBooks("白石") }.map { it.id })
        assertEquals(listOf("n2"), vm.searchResults.after { vm.searchBooks("城南") }.map { it.id })
        // A query with no match gives an empty list, not an error.
        assertTrue(vm.searchResults.after { vm.searchBooks("没有这本") }.isEmpty())
    }

    @Test
    fun deletingAFavouriteEmptiesTheFavouritesAndAddsItToTheRecommendations() {
        // Logging in stores a token, so the shelf and favourites calls below are made as this
        // device.
        loginDevice("media-novel-shelf")
        val shelf = NovelShelfViewModel()
        assertEquals(listOf("n1"), shelf.shelfData.after { shelf.loadShelf(1, 10) }.list!!.map { it.id })
        val vm = CollectViewModel()
        assertEquals(listOf("n2"), vm.collectTotal.after { vm.bookFavoriteList(1, 10) }.list!!.map { it.id })
        // The recommendations here leave out n2, the book that is currently a favourite.
        assertEquals(listOf("n1", "n3"), vm.favoriteBooks.after { vm.bookLovely() }.map { it.id })
        assertEquals("删除成功", vm.deleteResult.after { vm.bookDeleteFavorite("n2") })
        // Once n2 is deleted the favourites list is empty, and n2 shows up among the
        // recommendations.
        assertTrue(vm.collectTotal.after { vm.bookFavoriteList(1, 10) }.list!!.isEmpty())
        assertEquals(listOf("n1", "n2", "n3"), vm.favoriteBooks.after { vm.bookLovely() }.map { it.id })
    }

    @Test
    fun refusalsReachErrorStateAndKeepTheLastResult() {
        val shelf = NovelShelfViewModel()
        // No login has happened in this test, so the shelf request is refused and only errorState
        // is set.
        assertEquals("未登录或登录已失效", shelf.errorState.after { shelf.loadShelf(1, 10) })
        assertNull(shelf.shelfData.value)

        loginDevice("media-novel-refusals")
        val collect = CollectViewModel()
        // The favourites are loaded first so that the failed delete below can be compared with
        // this state.
        collect.collectTotal.after { collect.bookFavoriteList(1, 10) }
        assertEquals("未找到: n9", collect.errorState.after { collect.bookDeleteFavorite("n2,n9") })
        assertNull(collect.deleteResult.value)
        assertEquals(listOf("n2"), collect.collectTotal.after { collect.bookFavoriteList(1, 10) }.list!!.map { it.id })

        val classes = NovelClassViewModel()
        val page = classes.pageResult.after { classes.novelClassificationPagination(1, 10, "", "", "") }
        // Page number 0 is refused. assertSame then checks that pageResult still holds the same
        // object as before, not a cleared or new one.
        assertEquals("分页参数错误", classes.errorState.after { classes.novelClassificationPagination(0, 10, "", "", "") })
        assertSame(page, classes.pageResult.value)

        val search = NovelSearchViewModel()
        val found = search.searchResults.after { search.searchBooks("白石") }
        // An empty book name counts as a missing parameter, and the previous search results are
        // kept.
        assertEquals("缺少参数: bookName", search.errorState.after { search.searchBooks("") })
        assertSame(found, search.searchResults.value)
    }
}
