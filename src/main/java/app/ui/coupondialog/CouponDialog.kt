/*
 * Shows a coupon dialog with a one-hour countdown that closes the dialog when it runs out. The
 * get-VIP button sets MainActivity.goVip, starts MainActivity, notifies the optional listener and
 * dismisses. The close button notifies the listener and dismisses. initData starts the timer, and
 * every path that closes the dialog goes through dismiss, which stops it.
 */
package app.ui.coupondialog

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseDialog
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.LogUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.TimeUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.DialogCouponNewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.MainActivity

class CouponDialog(context: Context) : BaseDialog<DialogCouponNewBinding>(context, R.style.DialogTheme) {
    @JvmField
    var listener: Listener? = null

    @JvmField
    var countDownTimer: CountDownTimer? = null

    override fun initClick() {
        super.initClick()
        binding.btnGetVip.setOnClickListener {
            // The flag is set before startActivity, so it already holds true when MainActivity is
            // launched.
            MainActivity.goVip = true
            context.startActivity(Intent(context, MainActivity::class.java))
            if (listener != null) {
                listener!!.onClick()
            }
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            if (listener != null) {
                listener!!.onClose()
            }
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        startCountdown()

    }
    fun setListener(listener: Listener) {
        this.listener = listener;
    }

    override fun show() {
        super.show()
        LogUtil.d("vipDialog show -> ")
    }

    // Counts down one hour, showing the remaining time, then closes the dialog.
    private fun startCountdown() {
        val totalDuration: Long = DateUtils.HOUR_IN_MILLIS;
         // With a one-second interval over 3,600,000 ms, onTick runs about once per second,
         // roughly 3600 times.
         countDownTimer = object : CountDownTimer(totalDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeLeftString =  TimeUtil.checkTime(millisUntilFinished)
                // Only the first three colon-separated parts are shown, so the formatted string
                // must contain at least two colons.
                val list = timeLeftString.split(":")
                binding.tvCountdown.text = "限时倒计时："+list[0]+":"+list[1]+":"+list[2]
            }
            override fun onFinish() {
                // This goes through the overridden dismiss, so the finished timer is also
                // cancelled and its reference cleared.
                dismiss()
            }
        };
        countDownTimer?.start()
    }
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
        // Clearing the reference lets a later initData create a new timer without reusing the old
        // one.
        countDownTimer = null
    }


    override fun getViewBinding( inflater: LayoutInflater): DialogCouponNewBinding {
        return DialogCouponNewBinding.inflate(inflater)
    }




    interface Listener {
        fun onShow(group: ViewGroup?)

        fun onClose()

        fun onClick()
    }
}
