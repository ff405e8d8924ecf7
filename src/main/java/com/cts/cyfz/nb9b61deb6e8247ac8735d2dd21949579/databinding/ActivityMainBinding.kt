/*
 * Binds the main-screen layout, which holds a ViewPager2 banner and two RecyclerViews. The views
 * are resolved by id once in the private constructor, and the only way to get an instance is
 * through inflate.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * activity_main.xml 的视图绑定
 */
class ActivityMainBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val banner: ViewPager2 = rootView.findViewById(R.id.banner)
    val vipList: RecyclerView = rootView.findViewById(R.id.vip_list)
    val comicList: RecyclerView = rootView.findViewById(R.id.comic_list)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Used by MainActivity.getViewBinding. The layout is inflated with a null parent and not
         * attached, and the root must be a LinearLayout or the cast throws.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as LinearLayout)
    }
}
