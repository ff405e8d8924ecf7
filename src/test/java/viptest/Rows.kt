package viptest

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric

fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Creates and binds the holder of one row, as RecyclerView does. */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.row(host: Activity, position: Int): VH =
    onCreateViewHolder(FrameLayout(host), getItemViewType(position)).also { onBindViewHolder(it, position) }

/** The texts of every TextView in the view, in layout order. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first TextView showing this text. */
fun View.textView(text: String): TextView? = when (this) {
    is TextView -> takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
    else -> null
}
