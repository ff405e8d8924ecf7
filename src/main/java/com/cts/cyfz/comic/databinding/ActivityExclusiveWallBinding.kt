/*
 * Inflates activity_exclusive_wall with no parent and binds its list and the title bar by id at
 * construction.
 */
package com.cts.cyfz.comic.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * activity_exclusive_wall.xml 的视图绑定
 */
class ActivityExclusiveWallBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * The title bar's text view is looked up inside the title_bar subtree only, through its own
     * wrapper class.
     */
    val titleBar: TitleBar = TitleBar(rootView.findViewById(R.id.title_bar))
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot(): LinearLayout = rootView

    /**
     * 标题栏
     */
    class TitleBar(val root: LinearLayout) {
        val titleText: TextView = root.findViewById(R.id.title_text)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityExclusiveWallBinding {
            return ActivityExclusiveWallBinding(inflater.inflate(R.layout.activity_exclusive_wall, null, false) as LinearLayout)
        }
    }
}
