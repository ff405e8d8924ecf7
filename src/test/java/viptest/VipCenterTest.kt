/*
 * Drives the VIP view models and adapters against a logged-in session and checks what they show.
 * The first test loads prices, user, member comics and recharge messages through
 * VipCenterViewModel and VipViewModel, then feeds those lists to four adapters and inspects rows
 * taken with row(host, position). The second test launches ComicOutActivity and clicks a welfare
 * row. The third checks that refused requests keep values already loaded. Every value is read
 * through after, given the call that starts its load.
 */
package viptest

import testsupport.row
import android.view.View
import app.vip.adapter.RechargeMessageAdapter
import app.vip.adapter.VipCenterAdapter
import com.cts.cyfz.app.common.utils.SpUtil
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.comic.ui.activity.vip.ComicOutActivity
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.VipCenterViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.VipViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.after
import testsupport.loginDevice

/** The VIP centre's price list, user, member comics and recharge messages, and its adapters. */
@RunWith(RobolectricTestRunner::class)
class VipCenterTest {
    /**
     * Runs before each test; the third test loads the user while this login's token still holds,
     * then clears that token itself.
     */
    @Before
    fun login() {
        loginDevice()
    }

    @Test
    fun vipCentreShowsPricesUserComicsAndRechargeMessages() {
        val center = VipCenterViewModel()
        // This price list is also the expected value for VipViewModel and the data of every price
        // adapter below, so its order fixes what rows 0 to 2 show.
        val prices = center.vipCenterList.after { center.loadMemberPriceList() }
        assertEquals(listOf("月卡", "季卡", "年卡"), prices.map { it.title })
        assertTrue(center.userInfo.after { center.loadUserInfo() }.id.isNotEmpty())

        val vip = VipViewModel()
        // Both view models must yield an equal price list.
        assertEquals(prices, vip.vipCenterList.after { vip.getMenberPricelList() })
        assertTrue(vip.userInfo.after { vip.getFindUserInfo() }.id.isNotEmpty())
        // Page 1 of size 10 returns all three member comics; the third test's paging check relies
        // on this count.
        assertEquals(listOf("星河剑客", "雨夜来信", "晨光咖啡馆"), vip.memberComics.after { vip.memberComicList(1, 10) }.map { it.comicName })
        val messages = vip.rechargeMessages.after { vip.getRechargeMessageList() }

        val host = activity()
        val picked = mutableListOf<String?>()
        // adapter.VipCenterListAdapter and app.vip.adapter.VipCenterListAdapter are separate
        // classes with one simple name, hence the qualified names; this one keeps a selected row
        // and reports picks through setListener.
        val list = adapter.VipCenterListAdapter(host).apply {
            updateData(prices)
            setListener { _, _, data -> picked += data?.title }
        }
        val month = list.row(host, 0)
        val year = list.row(host, 2)
        // Before any click the first row (月卡) is selected, and only the year row shows vipTag and
        // the permanent-membership text.
        assertTrue(month.mainLayout.isSelected)
        assertEquals(View.GONE, month.vipTag.visibility)
        assertEquals("尊享特权", month.privilege.text.toString())
        assertEquals(View.VISIBLE, year.vipTag.visibility)
        assertEquals("开通永久会员解锁全部特权", year.privilege.text.toString())
        assertEquals(listOf("年卡", "128", "原价：￥360"), listOf(year.title, year.price, year.originalPrice).map { it.text.toString() })
        // Clicking the year row must report its title exactly once and move the selection from row
        // 0 to row 2; rows are fetched again so the checks see the state after the click.
        year.itemView.performClick()
        assertEquals(listOf<String?>("年卡"), picked)
        assertFalse(list.row(host, 0).mainLayout.isSelected)
        assertTrue(list.row(host, 2).mainLayout.isSelected)

        val plain = app.vip.adapter.VipCenterListAdapter(host).apply { refreshDataList(prices) }
        // texts gathers every TextView text in the row, so containsAll ignores their order and any
        // extra labels.
        assertTrue(plain.row(host, 1).itemView.texts().containsAll(listOf("季卡", "45", "原价：￥90")))
        val welfare = VipCenterAdapter(host).apply { refreshDataList(prices) }.row(host, 2)
        assertEquals(listOf("年卡", "128"), listOf(welfare.titleView, welfare.valueView).map { it.text.toString() })

        val recharge = RechargeMessageAdapter().apply { setMessages(messages) }
        // Exactly two recharge messages are expected, and the first row shows the masked user name
        // together with its message.
        assertEquals(2, recharge.itemCount)
        assertTrue(recharge.row(host, 0).itemView.texts().containsAll(listOf("用户1**8", "充值成功，喜提年卡!")))
    }

    @Test
    fun comicOutShowsFiveWelfareRowsThatReportTheirClick() {
        // The activity is launched without extras, so its title and five welfare rows must come
        // from setup alone.
        val screen = Robolectric.buildActivity(ComicOutActivity::class.java).setup().get()
        assertEquals("漫外福利", screen.binding.titleView.text.toString())
        val rows = screen.binding.recyclerView.adapter as VipCenterAdapter
        assertEquals(5, rows.itemCount)
        val clicks = mutableListOf<Int>()
        // The test's own listener records each clicked position; clicking row 3 must give [3].
        rows.setOnItemClickListener(object : VipCenterAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, bean: VIPCenterListData?) { clicks += position }
        })
        rows.row(screen, 3).itemView.performClick()
        assertEquals(listOf(3), clicks)
    }

    @Test
    fun refusedRequestsKeepTheShownLists() {
        val vip = VipViewModel()
        // With three member comics, page 2 of size 2 starts at index 2 and holds only the third
        // one, 晨光咖啡馆.
        val first = vip.memberComics.after { vip.memberComicList(2, 2) }
        assertEquals(listOf("晨光咖啡馆"), first.map { it.comicName })
        // Page number 0 is refused with a paging error, and memberComics must keep the earlier
        // page instead of clearing.
        assertEquals("分页参数错误", vip.errorState.after { vip.memberComicList(0, 10) })
        assertEquals(first, vip.memberComics.value)

        val user = vip.userInfo.after { vip.getFindUserInfo() }
        // Emptying the stored TOKEN makes the next user-info request count as not logged in.
        SpUtil.putString(App.getInstance(), "TOKEN", "")
        assertEquals("未登录或登录已失效", vip.errorState.after { vip.getFindUserInfo() })
        // The refused request keeps the user loaded before it, while a fresh VipCenterViewModel
        // that never loaded one stays null.
        assertEquals(user, vip.userInfo.value)
        val center = VipCenterViewModel()
        assertEquals("未登录或登录已失效", center.errorState.after { center.loadUserInfo() })
        assertEquals(null, center.userInfo.value)
    }
}
