/*
 * Inflates item_comic_ranking and looks up its six child views by id at construction. inflate
 * takes the parent only for layout parameters and adds the view to it itself, and only when
 * attachToParent is true.
 */
package com.cts.cyfz.app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.app.R
import com.donkingliang.labels.LabelsView

/**
 * item_comic_ranking.xml 的视图绑定
 */
class ItemComicRankingBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val mainLl: LinearLayout = rootView.findViewById(R.id.main_ll)
    val img: ImageView = rootView.findViewById(R.id.img)
    val rank: ImageView = rootView.findViewById(R.id.rank)
    val title: TextView = rootView.findViewById(R.id.title)
    val label: LabelsView = rootView.findViewById(R.id.label)
    val content: TextView = rootView.findViewById(R.id.content)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemComicRankingBinding {
            // Inflating with attach false returns the item's own root, not the parent, so the cast
            // to LinearLayout holds even when a parent is given.
            val root = inflater.inflate(R.layout.item_comic_ranking, parent, false) as LinearLayout
            // If the parent is null, nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return ItemComicRankingBinding(root)
        }
    }
}
