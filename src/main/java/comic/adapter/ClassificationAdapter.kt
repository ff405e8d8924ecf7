/*
 * Shows comic entries in a RecyclerView, where null entries stand for ad slots. Callers fill the
 * list with setData or appendData, then onBindViewHolder switches each recycled row between the
 * comic layout and an ad frame. The ClickListener receives taps on comic rows and is handed the ad
 * frame to place an ad view in.
 */
package comic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.ItemComicClassBinding
import com.donkingliang.labels.LabelsView

class ClassificationAdapter(private val context: Context) : RecyclerView.Adapter<ClassificationAdapter.ViewHolder>() {

    /**
     * Nullable on purpose: each null element becomes an ad row at that position, so [a, null, b]
     * binds comic, ad, comic.
     */
    val data = mutableListOf<ComicData?>()
    var listener: ClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Adds to the end without clearing and without notifying RecyclerView, so the caller must call
     * a notify method afterward for new rows to appear.
     */
    fun appendData(data: List<ComicData?>) {
        this.data.addAll(data)
    }

    /**
     * Same as appendData but replaces the whole list first; the caller also has to notify
     * RecyclerView.
     */
    fun setData(data: List<ComicData?>) {
        this.data.clear()
        this.data.addAll(data)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled between comic and ad rows, so each branch sets both visibilities
        // and the click handler explicitly.
        val item = data[position]
        // A null entry marks a slot for an ad view
        if (item == null) {
            holder.adsView.visibility = View.VISIBLE
            holder.mainLayout.visibility = View.GONE
            // Drops any click handler left over from a comic row this holder showed before.
            holder.itemView.setOnClickListener(null)
            listener?.apply {
                // Runs on every bind of an ad slot, so the listener must cope with being given the
                // same frame again.
                addAdsView(holder.adsView)
            }
        } else {
            holder.adsView.visibility = View.GONE
            holder.mainLayout.visibility = View.VISIBLE
            GlideUtil.loadImage(context, item.imgH, holder.image)
            holder.title.text = item.name
            holder.label.setLabels(item.classId)
            listener?.apply {
                holder.itemView.setOnClickListener {
                    onItemClick(it, position)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComicClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemComicClassBinding) : RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.img
        val title: TextView = binding.title
        val label: LabelsView = binding.label
        val mainLayout: LinearLayout = binding.mainLl;
        val adsView: FrameLayout = binding.adsView
    }

    interface ClickListener {
        fun onItemClick(view: View, position: Int)
        fun addAdsView(root: ViewGroup)
    }
}
