/*
 * Covers teenager mode: the section list and its nested adapters, pages of one section fetched by
 * name, and the password and verification code that unlock it. The view models load data from the
 * test backend through `after`. The adapters are then bound by hand, or through `row`, inside a
 * Robolectric activity, and clicks are recorded through their listeners.
 */
package usertest

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.teenager.TeenagerItemAdapter
import app.teenager.TeenagerListAdapter
import app.teenager.TeenagerMainAdapter
import com.cts.cyfz.app.data.model.remote.TeenagerItem
import com.cts.cyfz.app.data.model.remote.TeenagerMainData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.TeenagerDetailsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.TeenagerMainViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.TeenagerViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after
import testsupport.loginDevice
import testsupport.row

/** Teenager mode password and code, the section list and pages by name, and their adapters. */
@RunWith(RobolectricTestRunner::class)
class TeenagerTest {
    @Before
    fun backend() {
        Backend.ensureStarted()
    }

    @Test
    fun sectionsShowInTheMainAdapterWithClicks() {
        val vm = TeenagerMainViewModel()
        val sections = vm.teenagerList.after { vm.loadTeenagerList() }
        // The backend returns the two sections in this order, and index 1 is "成长" below.
        assertEquals(listOf("益智", "成长"), sections.map { it.name })

        val ctx = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Binds row 1 with no listener set and clicks an inner cell, so a click without a listener
        // must not throw.
        val bare = TeenagerMainAdapter(ctx).apply { setData(sections) }.row(ctx, 1)
        bare.innerAdapter!!.row(ctx, 1).itemView.performClick()
        val adapter = TeenagerMainAdapter(ctx)
        adapter.setData(sections)
        val clicks = mutableListOf<String>()
        adapter.setListener(object : TeenagerMainAdapter.MainClickListener {
            override fun onItemClick(view: View?, position: Int, index: Int, mainData: TeenagerMainData?, item: TeenagerItem?) {
                clicks += "$position/$index/${mainData?.name}/${item?.name}"
            }
            override fun more(mainData: TeenagerMainData?) { clicks += "more/${mainData?.name}" }
        })
        // Creating and binding the holder by hand makes its nameView, innerAdapter and
        // containerLayout readable after binding position 1.
        val holder = adapter.onCreateViewHolder(FrameLayout(ctx), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("成长", holder.nameView.text)
        val inner = holder.innerAdapter!!
        // The inner adapter holds the items of section "成长", two of them.
        assertEquals(2, inner.itemCount)
        val cell = inner.onCreateViewHolder(FrameLayout(ctx), 0)
        inner.onBindViewHolder(cell, 1)
        assertEquals("我的第一次旅行", cell.nameView.text)
        // Each label is a TextView child of labelsView, in the order of the item's labels.
        assertEquals(listOf("成长", "冒险"), (0 until cell.labelsView.childCount).map { (cell.labelsView.getChildAt(it) as TextView).text })
        cell.itemView.performClick()
        holder.containerLayout.performClick()
        // Recorded as position/index/section/item: the cell click reports outer position 1 and
        // inner index 1, and a container click calls `more` with the section.
        assertEquals(listOf("1/1/成长/我的第一次旅行", "more/成长"), clicks)
    }

    @Test
    fun pagesByNameFillTheListAdapterAndUnknownNameIsRefused() {
        val vm = TeenagerDetailsViewModel()
        // Page 1 with size 1 holds the first item of "益智", and page 2 with size 1 holds the
        // second.
        val first = vm.detailsLiveData.after { vm.teenagerPageByName("益智", 1, 1) }
        assertEquals(listOf("数学小侦探"), first.list.map { it.name })
        val second = vm.detailsLiveData.after { vm.teenagerPageByName("益智", 2, 1) }
        assertEquals(listOf("科学实验室"), second.list.map { it.name })
        // An unknown section name is refused with that name in the message, and detailsLiveData
        // keeps the second page.
        assertEquals("栏目不存在: 动漫", vm.errorState.after { vm.teenagerPageByName("动漫", 1, 10) })
        assertEquals(second, vm.detailsLiveData.value)

        val ctx = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = TeenagerListAdapter(ctx)
        // Both pages are joined, so position 1 holds the item of the second page.
        adapter.updateItems(first.list + second.list)
        var clicked: TeenagerItem? = null
        adapter.setOnItemClickListener { _, _, data -> clicked = data }
        val holder = adapter.onCreateViewHolder(FrameLayout(ctx), 0)
        adapter.onBindViewHolder(holder, 1)
        // The serial text for position 1 is "2", a number counted from 1.
        assertEquals("科学实验室" to "2", holder.name.text to holder.serial.text)
        holder.itemView.performClick()
        // The listener gets the bound item itself, compared by equality with the page's first
        // entry.
        assertEquals(second.list[0], clicked)
    }

    @Test
    fun passwordAndVerificationCodeUnlockAndWrongOneIsRefused() {
        // Password and code calls need a logged-in user.
        loginDevice("user-teen")
        val vm = TeenagerViewModel()
        // Sets the password to "2468"; the "1" is passed through as given.
        assertEquals(true, vm.pwdResult.after { vm.changePassword("1", "2468") })
        // verifyCode accepts the password just set in place of a code.
        assertEquals(true, vm.codeResult.after { vm.verifyCode("13900000029", "2468") })
        // A wrong value goes to errorState, and codeResult keeps its earlier `true`.
        assertEquals("密码或验证码错误", vm.errorState.after { vm.verifyCode("13900000029", "1357") })
        assertEquals(true, vm.codeResult.value)
        // A code requested for the phone is also accepted, alongside the password.
        val code = vm.verificationCode.after { vm.requestVerificationCode("13900000029") }
        assertEquals(true, vm.codeResult.after { vm.verifyCode("13900000029", code) })
    }
}
