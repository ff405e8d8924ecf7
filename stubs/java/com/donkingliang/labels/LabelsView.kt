// Stand-in for com.donkingliang:LabelsView (the labels library, served by no registry here):
// only the members this app calls.
package com.donkingliang.labels

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 标签视图：每个标签显示为一个 TextView
 */
class LabelsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * 替换全部标签；null 时清空
     */
    fun setLabels(labels: List<String>?) {
        removeAllViews()
        labels?.forEach {
            val label = TextView(context)
            label.text = it
            label.setPadding(0, 0, 16, 0)
            addView(label)
        }
    }
}
