/*
 * Binds one comic content item with an image, a title and a label text. The three views are found
 * by id once, when the LinearLayout root is wrapped in the private constructor.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * item_comic_content3.xml 的视图绑定
 */
class ItemComicContent3Binding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val img: ImageView = rootView.findViewById(R.id.img)
    val title: TextView = rootView.findViewById(R.id.title)
    val label: TextView = rootView.findViewById(R.id.label)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemComicContent3Binding {
            // attachToRoot is false, so the item root is returned and cast; the parent only shapes
            // its layout params.
            val root = inflater.inflate(R.layout.item_comic_content3, parent, false) as LinearLayout
            // Leave attachToParent false for RecyclerView items, since the RecyclerView attaches
            // them itself.
            if (attachToParent) parent?.addView(root)
            return ItemComicContent3Binding(root)
        }
    }
}
