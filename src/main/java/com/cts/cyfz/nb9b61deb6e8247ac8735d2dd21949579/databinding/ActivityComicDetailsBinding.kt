/*
 * Binds the comic-details layout. The root LinearLayout is kept privately, and the cover, name,
 * author, notice and chapter-list views are looked up by id once, when the binding is constructed,
 * so later reads are plain field accesses.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * activity_comic_details.xml 的视图绑定
 */
class ActivityComicDetailsBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val cover: ImageView = rootView.findViewById(R.id.cover)
    val name: TextView = rootView.findViewById(R.id.name)
    val author: TextView = rootView.findViewById(R.id.author)
    val notice: TextView = rootView.findViewById(R.id.notice)
    val chapters: RecyclerView = rootView.findViewById(R.id.chapters)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent and never attaches the root, so the caller must set it as
         * content. The cast throws ClassCastException if the layout's root is not a LinearLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityComicDetailsBinding =
            ActivityComicDetailsBinding(inflater.inflate(R.layout.activity_comic_details, null, false) as LinearLayout)
    }
}
