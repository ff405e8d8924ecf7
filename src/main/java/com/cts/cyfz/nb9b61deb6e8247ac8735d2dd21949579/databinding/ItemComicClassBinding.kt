/*
 * Binds one item of the comic-class list: a main row with an image and title, a LabelsView for
 * tags, and a FrameLayout slot for ads. All five views are found by id once, when a holder's
 * binding is built, so a RecyclerView adapter can reuse them on every rebind without lookups.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.donkingliang.labels.LabelsView

/**
 * item_comic_class.xml 的视图绑定
 */
class ItemComicClassBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val mainLl: LinearLayout = rootView.findViewById(R.id.main_ll)
    val img: ImageView = rootView.findViewById(R.id.img)
    val title: TextView = rootView.findViewById(R.id.title)
    val label: LabelsView = rootView.findViewById(R.id.label)
    val adsView: FrameLayout = rootView.findViewById(R.id.ads_view)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemComicClassBinding {
            // The parent supplies layout params only; the root is not attached during inflation,
            // so the FrameLayout cast applies to the item itself.
            val root = inflater.inflate(R.layout.item_comic_class, parent, false) as FrameLayout
            // RecyclerView adapters must pass false here, because the RecyclerView adds item views
            // on its own and adding one twice throws.
            if (attachToParent) parent?.addView(root)
            return ItemComicClassBinding(root)
        }
    }
}
