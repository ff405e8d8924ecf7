package noveltest

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** Creates the adapter's row for a position and binds it, as a RecyclerView does. */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.row(ctx: Context, pos: Int): VH =
    onCreateViewHolder(FrameLayout(ctx), getItemViewType(pos)).also { onBindViewHolder(it, pos) }

/** The colour of a placeholder drawable (the app's colour drawables). */
val Drawable?.color: Int get() = (this as ColorDrawable).color
