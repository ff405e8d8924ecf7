/*
 * Binds the bullet-colour fragment layout, whose FrameLayout root holds one RecyclerView. The view
 * is looked up once at construction, and inflate decides whether the root is added to a parent.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R

/**
 * fragment_bullet_color.xml 的视图绑定
 */
class FragmentBulletColorBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBulletColorBinding {
            // The parent is passed only so the root gets layout params from it. attachToRoot is
            // false, so inflate returns the root itself rather than the parent, which keeps the
            // FrameLayout cast valid.
            val root = inflater.inflate(R.layout.fragment_bullet_color, parent, false) as FrameLayout
            // Attaching is done here instead; with a null parent and attachToParent true, the safe
            // call skips addView and nothing is attached, without an error.
            if (attachToParent) parent?.addView(root)
            return FragmentBulletColorBinding(root)
        }
    }
}
