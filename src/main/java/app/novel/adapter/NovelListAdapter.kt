/*
 * Lists novels in a RecyclerView, with the row count taken from items and 0 when items is null.
 * Each row is inflated from item_novel. It loads the picH cover through GlideUtil into the image
 * view and shows the name and tags. A row click passes the view, position and bound NovelData to
 * the listener set with setOnItemClickListener. replaceItems only swaps the list reference, so a
 * RecyclerView notify call must follow it before the rows change.
 */
package app.novel.adapter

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
import com.cts.cyfz.app.data.model.remote.NovelData

class NovelListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<NovelListAdapter.NovelViewHolder>() {
    private var listener: OnItemClickListener? = null
    var items: List<NovelData>? = ArrayList()

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelViewHolder {
        val viewHolder = NovelViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_novel, parent, false), viewType
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: NovelViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The non-null assertion relies on getItemCount returning 0 when items is null, so binding
        // happens only while a list is set.
        val info = items!![position]
        GlideUtil.loadImage(mContext, info.picH, holder.cover)
        holder.name.text = info.name
        holder.tags.text = info.tags
        // The listener is checked when the row is bound, so it should be set before rows appear;
        // rows bound earlier keep no handler until rebound.
        if (listener != null) holder.itemView.setOnClickListener {
            listener!!.onItemClick(
                it,
                position,
                info
            )
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Passing null empties the list, since getItemCount then returns 0.
     */
    fun replaceItems(items: List<NovelData>?) {
        this.items = items
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, info: NovelData)
    }

    class NovelViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var cover: ImageView
        var name: TextView
        var tags: TextView

        init {
            cover = itemView.findViewById(R.id.iv_image)
            name = itemView.findViewById(R.id.tv_title)
            tags = itemView.findViewById(R.id.tv_tags)
        }
    }
}
