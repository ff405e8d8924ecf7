/*
 * Shows a horizontal-style list of selectable style chips: position 0 is a "default style" row and
 * positions 1 to 6 have fixed icons, backgrounds and labels. Only the size of `items` is used, to
 * count rows. `selectedPosition` marks the one row whose container is visible, and changing it
 * redraws every row. A click selects its row first and then reports the view and position to the
 * registered listener.
 */
package comic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import comic.util.DensityUtil

class ChipAdapter(private val context: Context) : RecyclerView.Adapter<ChipAdapter.ChipHolder>() {
    /**
     * Read only while rows are bound, so a listener set after binding reaches those rows only once
     * they are rebound.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Redraws the whole list so the previously selected row hides its container and the new one
     * shows it.
     */
    var selectedPosition: Int = 0
    set(value) {
        field = value
        notifyDataSetChanged()
    }
    var items: List<Int>? = emptyList()
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
    /**
     * Does not notify the adapter, so the caller must trigger a refresh for the row count to
     * change.
     */
    fun updateItems(it: List<Int>?) {
        items = it
    }
    // One extra entry for the default style at position 0
    override fun getItemCount(): Int {
        // For example, six items give seven rows, positions 0 to 6; a null list still gives the
        // single default row.
        return (items?.size ?: 0) + 1
    }
    class ChipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var label: TextView = itemView.findViewById(R.id.кХбгШЛчМаЩЫм)
        var container: LinearLayout = itemView.findViewById(R.id.СКеБдДуыАКчучЫ)
        var icon: ImageView = itemView.findViewById(R.id.МавцкйЛищй)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.оэьрчЛЪъ, parent, false)
        return ChipHolder(view)
    }

    override fun onBindViewHolder(holder: ChipHolder, @SuppressLint("RecyclerView") position: Int) {
        // Holders are recycled, so this branch resets the icon, background and padding that an
        // icon row may have left behind.
        if(position == 0) {
            // INVISIBLE keeps the icon's layout space, so the row keeps its size.
            holder.icon.visibility = View.INVISIBLE
            holder.label.setBackgroundResource(R.drawable.ЗЧвжхЕ)
            holder.label.text = "默认样式"
            holder.label.setPadding(0, 0, 0, 0)
        }else {
            holder.icon.visibility = View.VISIBLE
            // The 12dp left padding keeps the text clear of the icon.
            holder.label.setPadding(DensityUtil.dp2px(12f), 0, 0, 0)
            // Each position maps to a fixed drawable pair and label, whatever `items` holds.
            when(position) {
                1 -> {
                    holder.icon.setImageResource(R.drawable.ЧякьтЖз)
                    holder.label.setBackgroundResource(R.drawable.ИЖУхей)
                    holder.label.text = "周宰京"
                }

                2 -> {
                    holder.icon.setImageResource(R.drawable.рЫбЙбщРИу)
                    holder.label.setBackgroundResource(R.drawable.оИУЙЁьщГТыеЭёСш)
                    holder.label.text = "金丹"
                }

                3 -> {
                    holder.icon.setImageResource(R.drawable.ццфТишюх)
                    holder.label.setBackgroundResource(R.drawable.мВвДк)
                    holder.label.text = "具允元"
                }

                4 -> {
                    holder.icon.setImageResource(R.drawable.РАбгЬйб)
                    holder.label.setBackgroundResource(R.drawable.ШВЕЩгшяЙЯМсППРПЩ)
                    holder.label.text = "元曜日"
                }

                5 -> {
                    holder.icon.setImageResource(R.drawable.шъРийибВцЛзлйцфК)
                    holder.label.setBackgroundResource(R.drawable.ЖЛеБцАВЖяыЙСЫееАпп)
                    holder.label.text = "车泰京"
                }

                6 -> {
                    holder.icon.setImageResource(R.drawable.иЁихФ)
                    holder.label.setBackgroundResource(R.drawable.ёхфЬюбщюЁюнСЙ)
                    holder.label.text = "权熙瑞"
                }
            }
        }
        // Only the selected row shows its container; every other row collapses it with GONE.
        if (selectedPosition == position) {
            holder.container.visibility = View.VISIBLE
        }else {
            holder.container.visibility = View.GONE
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The setter redraws the list before the listener runs, so the listener
                    // already sees the new selection.
                    selectedPosition = position
                    listener!!.onItemClick(view, position)
                }
            })
        }
    }
}
