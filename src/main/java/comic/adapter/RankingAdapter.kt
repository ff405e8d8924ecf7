/*
 * Shows a ranked list of comics, one row per ComicData held in an internal list. Callers fill the
 * list with setComics or addComics, and RecyclerView then creates and binds the rows. Binding
 * loads the cover through GlideUtil, sets the text and labels, shows a medal on the top three rows
 * and forwards clicks, with the position and current sourceTag, to the registered listener.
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

import com.cts.cyfz.app.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.app.databinding.ItemComicRankingBinding
import com.donkingliang.labels.LabelsView

class RankingAdapter(private val context: Context) :
    RecyclerView.Adapter<RankingAdapter.ViewHolder>() {

    /**
     * Backing list for every row. getItemCount and onBindViewHolder read it by position.
     */
    private val comics: MutableList<ComicData> = mutableListOf()

    private var listener: OnItemClickListener? = null
    private var sourceTag: String? = null

    override fun getItemCount(): Int = comics.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Appends after the existing rows, and a null list changes nothing. No notify call is made
     * here, so the displayed rows change only once RecyclerView is told of the update.
     */
    fun addComics(comics: List<ComicData>?) {
        if (comics != null) {
            this.comics.addAll(comics)
        }
    }

    /**
     * Replaces all rows. Passing null leaves the list empty.
     */
    fun setComics(comics: List<ComicData>?) {
        this.comics.clear()
        if (comics != null) {
            this.comics.addAll(comics)
        }
    }

    /**
     * Returns the backing list itself, not a copy, so later setComics or addComics calls show
     * through it.
     */
    fun getComics(): List<ComicData> = comics

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Read when a row is clicked, not when it is bound, so the latest value set here reaches the
     * listener.
     */
    fun setSourceTag(tag: String?) {
        sourceTag = tag
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val comic = comics[position]
        GlideUtil.loadImage(context, comic.imgH, holder.image)
        holder.titleView.text = comic.name
        holder.labelsView.setLabels(comic.classId)
        holder.contentView.text = comic.notice
        // The first three positions get a rank badge
        when (position) {
            0 -> {
                holder.rankBadge.visibility = View.VISIBLE
                holder.rankBadge.setImageResource(R.drawable.ic_rank_first)
            }
            1 -> {
                holder.rankBadge.visibility = View.VISIBLE
                holder.rankBadge.setImageResource(R.drawable.ic_rank_second)
            }
            2 -> {
                holder.rankBadge.visibility = View.VISIBLE
                holder.rankBadge.setImageResource(R.drawable.ic_rank_third)
            }
            else -> {
                // Holders are recycled, so a row that showed a badge at position 0 must hide it
                // when rebound to position 5.
                holder.rankBadge.visibility = View.GONE
            }
        }
        // Rows bound while no listener is set get no click handler. The position passed on is the
        // one captured at bind time.
        listener?.let { l ->
            holder.itemView.setOnClickListener { view -> l.onItemClick(view, position, sourceTag) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComicRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemComicRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.img
        val rankBadge: ImageView = binding.rank
        val titleView: TextView = binding.title
        val contentView: TextView = binding.content
        val labelsView: LabelsView = binding.label
        val mainLayout: LinearLayout = binding.mainLl

    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, sourceTag: String?)
    }
}
