/*
 * Binds comics, each with image, name and serialization text, into RecyclerView rows and reports
 * row taps to an optional ClickListener. setData replaces the whole list, and onBindViewHolder
 * reads from it by position.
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

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.ItemComicContent3Binding

class ComicContentAdapter(private val mContext: Context) : RecyclerView.Adapter<ComicContentAdapter.ViewHolder>() {

    val data = mutableListOf<ComicData>()
    var listener: ClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Delegates to the default, so all rows share one view type and one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * A null list just empties the adapter; no notify call is made here, so the caller must
     * refresh the RecyclerView.
     */
    fun setData(list: List<ComicData>?) {
        this.data.clear()
        list?.apply { this@ComicContentAdapter.data.addAll(this) }
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        GlideUtil.loadImage(mContext, item.imgH, holder.image)
        holder.title.text = item.name
        holder.serial.text = item.serialize
        // With no listener set, no click handler is attached; the lambda passes the position and
        // item captured at bind time.
        listener?.apply {
            holder.itemView.setOnClickListener {
                onItemClick(it, position, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComicContent3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemComicContent3Binding) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.img
        val title: TextView = binding.title
        val serial: TextView = binding.label
    }

    interface ClickListener {
        fun onItemClick(view: View, position: Int, data: ComicData?)
    }
}
