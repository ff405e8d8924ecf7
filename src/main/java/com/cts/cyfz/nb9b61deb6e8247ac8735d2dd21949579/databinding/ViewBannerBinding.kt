/*
 * Binds the banner page layout, a FrameLayout holding a single image, found once when the binding
 * is built.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * view_banner.xml 的视图绑定
 */
class ViewBannerBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val img: ImageView = rootView.findViewById(R.id.img)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBannerBinding {
            // The parent gives layout params without attaching, so inflate returns the FrameLayout
            // root.
            val root = inflater.inflate(R.layout.view_banner, parent, false) as FrameLayout
            // With attachToParent true and a non-null parent, the root is added at the end of the
            // parent's children.
            if (attachToParent) parent?.addView(root)
            return ViewBannerBinding(root)
        }
    }
}
