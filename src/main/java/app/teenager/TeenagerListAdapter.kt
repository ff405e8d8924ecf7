/*
 * Binds TeenagerItem entries into rows inflated from item_teenager, loading imgH through GlideUtil
 * and putting name and serialize into two text views. A null list shows no rows. A listener set
 * through setOnItemClickListener is attached to each row when it is bound and reports the row's
 * view, position and item.
 */
package app.teenager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.app.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.TeenagerItem

import java.util.Collections

/*
    RecyclerView adapter for the teenager list.
 */
class TeenagerListAdapter(val context: Context) : RecyclerView.Adapter<TeenagerListAdapter.TeenagerViewHolder>() {
    var items: List<TeenagerItem>? = Collections.emptyList()
    private var listener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, data: TeenagerItem?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Only swaps the list reference and does not notify the adapter, so the caller must trigger a
     * notify call for rows already on screen to change.
     */
    fun updateItems(newItems: List<TeenagerItem>?) {
        items = newItems
    }

    override fun getItemCount(): Int {
        // A null list, such as after updateItems(null), counts as zero rows.
        return if (items != null) (items)!!.size else 0
    }

    override fun onBindViewHolder(holder: TeenagerViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = if (items != null) (items)!!.get(position) else null
        GlideUtil.loadImage(context, item?.imgH, holder.image)
        holder.name.text = item?.name
        holder.serial.text = item?.serialize

        // The position and item are captured at bind time, so a click reports the values from this
        // row's last bind.
        val onItemClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                listener!!.onItemClick(view, position, item)
            }
        }

        if (listener != null) {
            holder.itemView.setOnClickListener(onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeenagerViewHolder {
        val itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teenager, parent, false)
        return TeenagerViewHolder(itemView)
    }

    /**
     * Looks up the row's five child views once when the row is inflated, so rebinding reuses them.
     */
    class TeenagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView
        var name: TextView
        var serial: TextView
        var extra: TextView
        var badge: TextView

        init {
            image = itemView.findViewById(R.id.teenager_image)
            name = itemView.findViewById(R.id.teenager_name)
            serial = itemView.findViewById(R.id.teenager_serial)
            extra = itemView.findViewById(R.id.teenager_extra)
            badge = itemView.findViewById(R.id.teenager_badge)
        }
    }
}
