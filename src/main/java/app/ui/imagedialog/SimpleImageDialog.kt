/*
 * Shows a dialog with the drawable of the chosen ImageType and reports image taps, close taps and
 * showing to an optional DialogListener. onCreate makes the window full-width and centered, turns
 * off outside-touch cancel, sets the image, then starts a 3-second countdown. During the countdown
 * the close button is disabled and tvCountdown shows the seconds left. onStop cancels the
 * countdown.
 */
package app.ui.imagedialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cts.cyfz.app.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseDialog
import com.cts.cyfz.app.databinding.DialogSimpleImageBinding

class SimpleImageDialog(
    private val imageType: ImageType,
    context: Context
) : BaseDialog<DialogSimpleImageBinding>(context, R.style.SimpleImageDialogStyle) {

    /**
     * Stays null until setListener is called, and every callback goes through a safe call, so with
     * no listener set all events are simply skipped.
     */
    private var listener: DialogListener? = null

    // 图片类型
    sealed class ImageType(val resId: Int) {
        object StandardImageType : ImageType(R.drawable.img_standard)
        object CompactImageType : ImageType(R.drawable.img_compact)
        object BannerImageType : ImageType(R.drawable.img_banner)
        object WideImageType : ImageType(R.drawable.img_wide)
        object SquareImageType : ImageType(R.drawable.img_square)
        object RoundImageType : ImageType(R.drawable.img_round)
        object TallImageType : ImageType(R.drawable.img_tall)
    }

    // 回调接口
    interface DialogListener {
        fun onClick()
        fun onClose()
        fun onShow(container: ViewGroup?)
    }

    // 设置监听器
    fun setListener(listener: DialogListener) {
        this.listener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogSimpleImageBinding {
        return DialogSimpleImageBinding.inflate(inflater)
    }

    override fun initData() {
        // 设置点击事件
        binding.ivImage.setOnClickListener {
            // Dismissal is requested before the callback, so the listener runs with the dialog
            // already closing.
            dismiss()
            listener?.onClick()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
            listener?.onClose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = this.window
        dialogWindow?.also { window ->
            val display = window.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // Width fills the screen and height wraps the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }

        // 设置对话框属性
        setCanceledOnTouchOutside(false)

        // 设置图片资源
        binding.ivImage.setImageResource(imageType.resId)

        // 开始倒计时
        startCountdown()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun show() {
        super.show()
        // Fires only after super.show(), with the binding's container, so a listener set after
        // show() never receives onShow.
        listener?.onShow(binding.container)
    }

    // ==================== 倒计时逻辑 ====================
    private var countDownTimer: CountDownTimer? = null

    /**
     * Calling this again cancels any running timer and restarts the full 3 seconds with the close
     * button disabled.
     */
    fun startCountdown() {
        // 禁用关闭按钮
        binding.btnClose.setEnabled(false)

        // 取消之前的计时器
        countDownTimer?.cancel()

        // 创建新的倒计时计时器（3秒）
        countDownTimer = object : CountDownTimer(3000, 1000) {
            // Runs about 3000 ms after start unless cancelled first in onStop.
            override fun onFinish() {
                // 启用关闭按钮
                binding.btnClose.isEnabled = true
                // 隐藏提示文字
                binding.tvCountdown.visibility = View.INVISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 2990 ms gives 2 + 1 = 3, and 990 ms gives 0 + 1 = 1.
                val seconds = (millisUntilFinished / 1000).toInt() + 1
                binding.tvCountdown.text = "${seconds}s后可关闭"
            }
        }.start()
    }
}
