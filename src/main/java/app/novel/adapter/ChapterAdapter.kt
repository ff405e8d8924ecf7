/*
 * Shows the chapters of one novel in a RecyclerView. The row count comes from details.bookChapter
 * and is 0 when that list is null. Each row is inflated from item_chapter and shows the chapter
 * name, with a VIP icon shown or hidden. A row click passes its view and position to listener.
 * replaceDetails only swaps the data, so the caller must then call a RecyclerView notify method to
 * redraw.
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
import com.cts.cyfz.app.data.model.remote.NovelDetailsData

class  ChapterAdapter(private val context: Context?) :
    RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {
    var listener: OnItemClickListener? = null
    var details: NovelDetailsData = NovelDetailsData()

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return details.bookChapter?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val viewHolder = ChapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chapter, parent, false), viewType
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The non-null assertion relies on getItemCount returning 0 for a null bookChapter, so
        // rows are bound only while a list is present.
        val info = details.bookChapter!![position]
        // GONE rather than INVISIBLE frees the icon's space when the chapter is not VIP.
        if (info.vip) holder.vipIcon.visibility = View.VISIBLE
        else holder.vipIcon.visibility = View.GONE
        holder.title.text = info.name
        // The listener is read at bind time, so rows bound before it was set get no click handler
        // until rebound; the captured position is also fixed at bind time.
        if (listener != null) holder.itemView.setOnClickListener { v: View? ->
            listener!!.onItemClick(
                v,
                position
            )
        }
    }

    fun replaceDetails(dataBean: NovelDetailsData) {
        this.details = dataBean
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class ChapterViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var vipIcon: ImageView
        var title: TextView

        init {
            vipIcon = itemView.findViewById(R.id.iv_image)
            title = itemView.findViewById(R.id.tv_title)
        }
    }
}
