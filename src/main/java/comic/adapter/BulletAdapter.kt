/*
 * Shows a row of bullet colour swatches in a RecyclerView and keeps track of one selected row. The
 * item count comes from items, but each swatch's background is chosen by row position, not by the
 * item's value. Tapping a row moves the selection and redraws every row, so only the selected row
 * shows its check icon. The tap is then reported to the listener. A row gets a click handler only
 * if a listener was set before that row was bound.
 */
package comic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.app.R
import com.cts.cyfz.app.ui.adapter.comic.BulletColor

/**
 * Bullet color adapter
 */
class BulletAdapter(private val context: Context) : RecyclerView.Adapter<BulletAdapter.BulletViewHolder>() {

    /**
     * This list is nullable, and a null list counts as zero rows in getItemCount.
     */
    var items: List<Int>? = listOf()

    private var listener: BulletItemListener? = null

    /**
     * Index of the row that shows the selection icon; it starts at the first row.
     */
    private var selectedPosition = 0

    fun setListener(itemListener: BulletItemListener?) {
        this.listener = itemListener
    }

    /**
     * Replaces the list reference only; no notify call is made here.
     */
    fun replaceItems(newItems: List<Int>?) {
        items = newItems
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    interface BulletItemListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Redraws all rows so the icon moves from the old selection to the new one. For example, going
     * from 0 to 3 hides row 0's icon and shows row 3's when the rows are bound again.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_bullet_color, parent, false)
        return  BulletViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: BulletViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val currentItem = items?.get(position)

        if (selectedPosition == position) {
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.visibility = View.GONE
        }

        // Row indexes 0 through 5 map, in this order, to fixed BulletColor entries whose
        // backgroundRes is applied to the label.
        when (position) {
            0 -> holder.label.setBackgroundResource(BulletColor.BULLET_WHITE.backgroundRes)
            1 -> holder.label.setBackgroundResource(BulletColor.BULLET_ORANGE.backgroundRes)
            2 -> holder.label.setBackgroundResource(BulletColor.BULLET_PINK.backgroundRes)
            3 -> holder.label.setBackgroundResource(BulletColor.BULLET_YELLOW.backgroundRes)
            4 -> holder.label.setBackgroundResource(BulletColor.BULLET_CYAN.backgroundRes)
            5 -> holder.label.setBackgroundResource(BulletColor.BULLET_BLUE.backgroundRes)
        }

        // The listener is checked at bind time, so rows bound before setListener get no click
        // handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The selection is updated before the listener is called, so the redraw is
                    // already requested when the listener runs.
                    setSelectedPosition(position)

                    listener!!.onItemClick(v, position)
                }
            })
        }
    }

    class BulletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var label: TextView = itemView.findViewById(R.id.tv_bullet_color)
        var icon: ImageView = itemView.findViewById(R.id.iv_bullet_selected)
    }
}
