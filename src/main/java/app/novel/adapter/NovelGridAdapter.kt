/*
 * Shows novels as grid cells. Each cell gets a cover image loaded through GlideUtil from picH,
 * with the novel's name as its title. onCreateViewHolder inflates a cell, GridViewHolder looks up
 * its two views once, and onBindViewHolder fills them for a position. A click on a cell goes to
 * clickListener with the cell view and its position.
 */
package app.novel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.NovelData

class NovelGridAdapter(private val context: Context, dataBean: List<NovelData>) :
    RecyclerView.Adapter<NovelGridAdapter.GridViewHolder>() {
    var books: List<NovelData>? = dataBean
    var clickListener: OnItemClickListener? = null

    /**
     * A null books list counts as zero items, so onBindViewHolder is never called and its non-null
     * assertion is not reached.
     */
    override fun getItemCount(): Int = books?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.оищШьЩюуУЫВцЖащщ, parent, false)
        return GridViewHolder(view)
    }

    override fun onBindViewHolder(holder: GridViewHolder, i: Int) {
        val data = books!![i]
        GlideUtil.loadImage(context,data.picH,holder.cover)
        holder.title.text = data.name
        // The listener is checked at bind time, so a listener set after a cell is bound reaches
        // that cell only once it is bound again.
        if (clickListener != null) {
            // The position is read from the holder when the click happens rather than captured at
            // bind time, so it follows later moves of the cell.
            holder.itemView.setOnClickListener { v ->
                val pos = holder.layoutPosition
                clickListener!!.onItemClick(holder.itemView, pos)
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var title: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
    }

}
