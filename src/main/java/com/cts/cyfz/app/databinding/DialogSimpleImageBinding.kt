/*
 * Inflates dialog_simple_image and looks up its four child views by id once, at construction. The
 * layout's root must be a LinearLayout or the cast in inflate fails.
 */
package com.cts.cyfz.app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.app.R

/**
 * dialog_simple_image.xml 的视图绑定
 */
class DialogSimpleImageBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val container: FrameLayout = rootView.findViewById(R.id.container)
    val ivImage: ImageView = rootView.findViewById(R.id.iv_image)
    val tvCountdown: TextView = rootView.findViewById(R.id.tv_countdown)
    val btnClose: TextView = rootView.findViewById(R.id.btn_close)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogSimpleImageBinding {
            // With a null parent, the root's layout_ attributes from the XML are not applied.
            return DialogSimpleImageBinding(inflater.inflate(R.layout.dialog_simple_image, null, false) as LinearLayout)
        }
    }
}
