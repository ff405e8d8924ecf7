/*
 * Tests user-profile view models against the test backend: reading and changing the name and
 * gender, binding and unbinding a phone with verification codes, and listing orders. Each test
 * logs in as its own device with loginDevice, and several view models are used in turn on the same
 * user record, so a change made through one is read back through another. Refusals are checked to
 * go to errorState without replacing the last success value.
 */
package usertest

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.BindPhoneViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.ChangeNameViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.MineViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.NameViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.OrderViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.UnbindPhoneViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after
import testsupport.loginDevice

/** User info and name change, phone binding, orders. */
@RunWith(RobolectricTestRunner::class)
class UserTest {
    @Before
    fun backend() {
        Backend.ensureStarted()
    }

    @Test
    fun changeNameAndGenderShowsInUserInfo() {
        loginDevice("user-name")
        val mine = MineViewModel()
        // A new device user starts with a guest name beginning with "游客".
        assertTrue(mine.userInfo.after { mine.getFindUserInfo() }.name!!.startsWith("游客"))

        val change = ChangeNameViewModel()
        assertEquals("修改成功", change.nameResult.after { change.updateUserInfo("小明", "1") })
        val info = change.userInfo.after { change.loadUserInfo() }
        // Gender is passed and returned as a string code, here "1".
        assertEquals("小明" to "1", info.name to info.gender)

        val name = NameViewModel()
        assertEquals("修改成功", name.updatedName.after { name.updateUserInfo("小红", "0") })
        // An empty name is refused with the field named, and updatedName keeps its earlier
        // success.
        assertEquals("缺少参数: name", name.errorState.after { name.updateUserInfo("", "1") })
        assertEquals("修改成功", name.updatedName.value)
        // MineViewModel reads the name that NameViewModel wrote, showing both act on the same
        // user.
        assertEquals("小红", mine.userInfo.after { mine.getFindUserInfo() }.name)
    }

    @Test
    fun bindRefusesWrongCodeAndOtherAccountsThenUnbinds() {
        val phone = "13900000027"
        loginDevice("user-phone")
        val bind = BindPhoneViewModel()
        val code = bind.verificationCodeLiveData.after { bind.obtainVerificationCode(phone) }
        // The answer is the string "false", not a Boolean: no other account holds this phone yet.
        assertEquals("false", bind.checkPhoneLiveData.after { bind.checkPhoneNumberBoundByOtherAccount(phone) })
        // A wrong code is refused, and bindPhoneLiveData stays null because no success has been
        // posted.
        assertEquals("验证码错误", bind.errorState.after { bind.userBindPhone(phone, "000000") })
        assertNull(bind.bindPhoneLiveData.value)
        assertEquals("绑定成功", bind.bindPhoneLiveData.after { bind.userBindPhone(phone, code) })

        // A second device logs in, so the calls below run as a different user.
        loginDevice("user-phone-2")
        val other = BindPhoneViewModel()
        // The phone is now bound by the first user, so this user gets "true".
        assertEquals("true", other.checkPhoneLiveData.after { other.checkPhoneNumberBoundByOtherAccount(phone) })
        val otherCode = other.verificationCodeLiveData.after { other.obtainVerificationCode(phone) }
        // Even a valid code is refused, because the phone already belongs to another account.
        assertEquals("该手机号已被其他账号绑定", other.errorState.after { other.userBindPhone(phone, otherCode) })

        // Logging the first device back in makes the user who owns the phone current again.
        loginDevice("user-phone")
        val unbind = UnbindPhoneViewModel()
        assertEquals(phone, unbind.userInfo.after { unbind.loadUserInfo() }!!.phone)
        assertEquals("false", unbind.boundPhone.after { unbind.checkPhoneBound(phone) })
        val unbindCode = unbind.verificationCode.after { unbind.requestVerificationCode(phone) }
        assertEquals("验证码错误", unbind.errorState.after { unbind.unbindPhone(phone, "000000") })
        assertNull(unbind.unbindResult.value)
        assertEquals("解绑成功", unbind.unbindResult.after { unbind.unbindPhone(phone, unbindCode) })
        // After unbinding, the user's phone reads as an empty string, not null.
        assertEquals("", unbind.userInfo.after { unbind.loadUserInfo() }!!.phone)
    }

    @Test
    fun ordersListedForTheUserAndRefusedWithoutLogin() {
        val orders = OrderViewModel()
        // Without a login the request is refused, and getOrders stays null.
        assertEquals("未登录或登录已失效", orders.errorState.after { orders.loadOrders() })
        assertNull(orders.getOrders().value)

        loginDevice("user-orders")
        // The same view model succeeds once a device is logged in, so the refusal left no lasting
        // state.
        val list = orders.getOrders().after { orders.loadOrders() }!!
        assertEquals(listOf("o100" to "月卡"), list.map { it.orderId to it.title })
        // Price is a string field, here "18".
        assertEquals("18", list[0].price)
    }
}
