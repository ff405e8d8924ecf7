/*
 * Shows comics in a RecyclerView, one row per ComicData with a cover image, a title, a notice line
 * and a labelled author line. Rows are read from the items list, which replaceItems swaps for the
 * caller's list as given, without copying it. Cover loading is handed to GlideUtil using the
 * context passed to the constructor. Row clicks go to the one listener set with
 * setItemClickListener, which receives the clicked view, the position and the ComicData bound to
 * that row.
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

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicData

class ComicAdapter(private val context: Context) : RecyclerView.Adapter<ComicAdapter.ComicViewHolder>() {
    /**
     * Typed as a read-only List, so the adapter never adds to it. New content arrives only by
     * assigning a whole list.
     */
    var items: List<ComicData> = mutableListOf()
    private var listener: ComicClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("RecyclerView", "SetTextI18n")
    override fun onBindViewHolder(holder: ComicAdapter.ComicViewHolder, position: Int) {
        val item = items[position]
        // The cover comes from the imgH field and is loaded with the adapter's constructor
        // context, not the row view's context.
        GlideUtil.loadImage(context, item.imgH, holder.coverView)
        holder.titleView.text = item.name
        holder.noticeView.text = item.notice
        // The author name is prefixed with a fixed label and a full-width colon, which is why
        // SetTextI18n is suppressed above.
        holder.authorView.text = "作者：${item.author}"
        // item is captured at bind time, so the listener gets the exact data shown in this row
        // without looking it up again by position.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, position, item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicAdapter.ComicViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.тфёдгЯЕуЫнюЫЬЬЛхбз, parent, false)
        return ComicViewHolder(view)
    }

    fun setItemClickListener(listener: ComicClickListener?) {
        this.listener = listener
    }

    fun replaceItems(newList: List<ComicData>) {
        // Stores the caller's list reference itself rather than a copy.
        items = newList
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter, unlike the nested
     * ChapterViewHolder.
     */
    inner class ComicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        val titleView: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        val noticeView: TextView = itemView.findViewById(R.id.щЙз)
        val authorView: TextView = itemView.findViewById(R.id.ЙьУейтьНСЩФзц)
    }

    interface ComicClickListener {
        fun onItemClick(view: View, position: Int, data: ComicData)
    }
}
