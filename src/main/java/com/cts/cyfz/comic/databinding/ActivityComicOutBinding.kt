/*
 * Inflates activity_comic_out with no parent and binds its title and list views by id when it is
 * constructed. The root of that layout must be a LinearLayout for the cast to succeed.
 */
package com.cts.cyfz.comic.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * activity_comic_out.xml 的视图绑定
 */
class ActivityComicOutBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val titleView: TextView = rootView.findViewById(R.id.title_view)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityComicOutBinding {
            return ActivityComicOutBinding(inflater.inflate(R.layout.activity_comic_out, null, false) as LinearLayout)
        }
    }
}
