/*
 * Feeds a RecyclerView with comic entries, where a null entry marks an ad slot instead of a comic.
 * onBindViewHolder either shows the ad container and asks the listener to fill it, or shows the
 * cover, title and labels and routes clicks to the same listener. setComics and addComics only
 * change the shared list and never notify the adapter, so the caller refreshes the view
 * afterwards.
 */
package app.vip.adapter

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
import com.cts.cyfz.app.data.model.remote.MemberComicListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.ItemComicClassBinding
import com.donkingliang.labels.LabelsView

class ClassificationAdapter(private val context: Context) : RecyclerView.Adapter<ClassificationAdapter.ViewHolder>() {

    /**
     * Null elements are ad placeholders, not missing comics.
     */
    val comics = mutableListOf<MemberComicListData?>()

    private var listener: ClickListener? = null

    inner class ViewHolder(val binding: ItemComicClassBinding) : RecyclerView.ViewHolder(binding.root) {
        val img: ImageView = binding.img
        val title: TextView = binding.title
        val label: LabelsView = binding.label
        val mainLayout: LinearLayout = binding.mainLl
        val adsView: FrameLayout = binding.adsView
    }

    override fun getItemCount(): Int {
        return comics.size
    }

    /**
     * Appends after the existing items. For example, 10 items plus 5 new ones places the new ones
     * at positions 10 to 14.
     */
    fun addComics(data: List<MemberComicListData?>) {
        comics.addAll(data)
    }

    fun setListener(listener: ClickListener?) {
        this.listener = listener
    }

    /**
     * Replaces the whole list, so any ad placeholders the caller wants must be included in the
     * data.
     */
    fun setComics(data: List<MemberComicListData?>) {
        comics.clear()
        comics.addAll(data)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = comics[position]
        if (data == null) {
            holder.adsView.visibility = View.VISIBLE
            holder.mainLayout.visibility = View.GONE
            // Holders are reused, so a holder that last showed a comic would otherwise keep that
            // comic's click action.
            holder.itemView.setOnClickListener(null)
            // Runs on every bind of an ad slot, so a recycled container is handed to the listener
            // again.
            listener?.addAdsView(holder.adsView)
        } else {
            holder.adsView.visibility = View.GONE
            holder.mainLayout.visibility = View.VISIBLE

            // 漫画封面
            GlideUtil.loadImage(context, data.imgH, holder.img)

            // 标题
            holder.title.text = data.comicName

            // 标签
            holder.label.setLabels(data.classIdName)

            // The listener present at bind time handles the click
            listener?.let { currentListener ->
                holder.itemView.setOnClickListener {
                    // Passes the position and item captured when this holder was bound.
                    currentListener.onItemClick(it, position, data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComicClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    /**
     * The owner implements both methods: one for comic clicks, and one to put ad content into the
     * given container.
     */
    interface ClickListener {
        fun onItemClick(view: View, index: Int, data: MemberComicListData?)
        fun addAdsView(parent: ViewGroup)
    }
}
