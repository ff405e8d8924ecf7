/*
 * Binds one item of the comic-collect grid: image, overlay layer, a selection row with its select
 * icon, and a title. The views are resolved once per binding, so an adapter can toggle the layer
 * and select views cheaply on each bind.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * item_comic_collect.xml 的视图绑定
 */
class ItemComicCollectBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val img: ImageView = rootView.findViewById(R.id.img)
    val layer: View = rootView.findViewById(R.id.layer)
    val selectLl: LinearLayout = rootView.findViewById(R.id.select_ll)
    val select: ImageView = rootView.findViewById(R.id.select)
    val title: TextView = rootView.findViewById(R.id.title)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemComicCollectBinding {
            // The root must be a LinearLayout; the parent is used for layout params only and not
            // attached during inflation.
            val root = inflater.inflate(R.layout.item_comic_collect, parent, false) as LinearLayout
            // Attachment is optional and done by hand; a null parent makes this a no-op even when
            // attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return ItemComicCollectBinding(root)
        }
    }
}
