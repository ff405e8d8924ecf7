/*
 * Shows comic chapters in a RecyclerView, one row per ComicChapter with its chapter name and a
 * badge that appears only when vip is true. The rows come from the chapters list. updateChapters
 * swaps in a fresh copy of a list, and addChapters appends to whichever list is current.
 * getItemCount and onBindViewHolder read that list by position. Row clicks go to the single
 * listener set through setItemClickListener, which receives the clicked view and the row position.
 */
package comic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.app.data.model.remote.ComicChapter

class ChapterAdapter(private val context: Context) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {
    /**
     * This list is public and mutable, so callers can also change it directly. Binding always
     * reads from whatever list this field points at when it runs.
     */
    var chapters: MutableList<ComicChapter> = mutableListOf()

    private var listener: ChapterClickListener? = null

    override fun getItemCount(): Int {
        return chapters.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val item = chapters[position]
        holder.nameView.text = item.chapterName
        // GONE rather than INVISIBLE, so a non-vip row leaves no empty space where the badge would
        // be.
        holder.vipBadge.visibility = if (item.vip) View.VISIBLE else View.GONE
        // With no listener set, the click is ignored. The position passed on is the one this row
        // had when it was bound.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterAdapter.ChapterViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so its layout params apply to the inflated view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ЦеЫчцОзпв, parent, false)
        return ChapterViewHolder(view, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun setItemClickListener(listener: ChapterClickListener?) {
        this.listener = listener
    }

    fun updateChapters(list: List<ComicChapter>) {
        // The list is copied, so later appends by addChapters never change the caller's list.
        chapters = list.toMutableList()
    }

    fun addChapters(list: List<ComicChapter>) {
        chapters.addAll(list)
    }

    class ChapterViewHolder(itemView: View, position: Int) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        var vipBadge: TextView = itemView.findViewById(R.id.яоцдНнЛГгГЗ)
    }

    interface ChapterClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
