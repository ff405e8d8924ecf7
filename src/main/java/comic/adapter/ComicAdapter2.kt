/*
 * Binds a list of comics to a RecyclerView, and each null entry becomes an ad slot instead of a
 * comic card. Every row uses the same item layout, which holds both an ad container and a content
 * layout; binding toggles which of the two is visible. Ad rows hand their container to the
 * listener to fill. Comic rows load the cover through GlideUtil and pass taps to the listener with
 * the row position. addComics and setComics change the list without notifying the RecyclerView.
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

import com.cts.cyfz.app.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicData

/**
 * Comic list adapter; a null entry is shown as an ad slot.
 */
class ComicAdapter2(private val context: Context) : RecyclerView.Adapter<ComicAdapter2.ComicViewHolder>() {

    /**
     * Null entries mark ad positions. The setter is private, so outside code changes the list only
     * through addComics and setComics.
     */
    var comics = ArrayList<ComicData?>()
        private set

    private var listener: ComicItemListener? = null

    fun setListener(itemListener: ComicItemListener?) {
        this.listener = itemListener
    }

    override fun getItemCount(): Int {
        return comics.size
    }

    /**
     * Returns the default type, so all rows share one view type and one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Appends to the end so earlier positions stay the same. For example, 10 comics plus 5 new
     * ones puts the new ones at positions 10 to 14.
     */
    fun addComics(newComics: List<ComicData?>) {
        comics.addAll(newComics)
    }

    fun setComics(newComics: List<ComicData?>) {
        comics.clear()
        comics.addAll(newComics)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ComicViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_comic, parent, false)

        return ComicViewHolder(viewHolder, i)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ComicViewHolder, position: Int) {
        val comicData: ComicData? = comics[position]
        if (comicData == null) {
            holder.adContainer.setVisibility(View.VISIBLE)
            holder.contentLayout.setVisibility(View.GONE)
            // Clears any tap handler left over from when this recycled view showed a comic, so
            // tapping an ad row reports no comic click.
            holder.itemView.setOnClickListener(null)
            // Called on every bind of an ad row, so the listener may receive the same container
            // again when the row is rebound.
            listener?.addAdsView(
                    holder.adContainer
            )
            return
        }
        // Restores the comic layout in case this view was last used as an ad row.
        holder.adContainer.setVisibility(View.GONE)
        holder.contentLayout.setVisibility(View.VISIBLE)

        GlideUtil.loadImage(context, comicData.imgH, holder.cover)
        holder.title.setText(comicData.name)
        holder.subtitle.setText(comicData.serialize)
        // Reports the position captured at bind time, which the listener can use to index comics.
        holder.itemView.setOnClickListener { v -> listener?.onItemClick(v, position) }
    }

    inner class ComicViewHolder(itemView: View, i: Int) : RecyclerView.ViewHolder(itemView) {
        val cover : ImageView = itemView.findViewById(R.id.iv_cover)
        val title : TextView = itemView.findViewById(R.id.tv_title)
        val subtitle : TextView = itemView.findViewById(R.id.tv_subtitle)

        val adContainer : FrameLayout = itemView.findViewById(R.id.fl_ad_container)
        val contentLayout : LinearLayout = itemView.findViewById(R.id.ll_content)
    }

    interface ComicItemListener {
        fun onItemClick(view: View, position: Int)

        fun addAdsView(view: ViewGroup)
    }
}
