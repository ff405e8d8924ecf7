/*
 * Binds the new-coupon dialog layout: a close image, a countdown text and a get-VIP button. Each
 * view is found by id once, when the binding is built from the inflated LinearLayout root.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * dialog_coupon_new.xml 的视图绑定
 */
class DialogCouponNewBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val ivClose: ImageView = rootView.findViewById(R.id.iv_close)
    val tvCountdown: TextView = rootView.findViewById(R.id.tv_countdown)
    val btnGetVip: TextView = rootView.findViewById(R.id.btn_get_vip)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogCouponNewBinding {
            // There is no parent parameter, so the root is never attached here; the dialog that
            // uses it must set the returned root as its content.
            return DialogCouponNewBinding(inflater.inflate(R.layout.dialog_coupon_new, null, false) as LinearLayout)
        }
    }
}
