/*
 * Shows a novel's chapter list in a RecyclerView, with one row per entry of catalogue.list. Each
 * row shows the chapter name and a VIP icon that appears only for VIP chapters. Data comes in
 * through updateCatalogue, and clicks go out through a CatalogueClickListener. A null list gives
 * zero rows.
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
import com.cts.cyfz.app.data.model.remote.NovelCatalogueChapter
import com.cts.cyfz.app.data.model.remote.NovelCatalogueTotalListData

class CatalogueAdapter(private val context: Context) :
    RecyclerView.Adapter<CatalogueAdapter.CatalogueViewHolder>() {
    var catalogue = NovelCatalogueTotalListData()
    private var itemClickListener: CatalogueClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    class CatalogueViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var iconView: ImageView = itemView.findViewById(R.id.iv_vip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogueViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_catalogue, parent, false)
        return CatalogueViewHolder(view, viewType)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CatalogueViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The list is non-null here because getItemCount reports 0 rows when it is null, so no
        // bind happens in that case.
        val chapter = catalogue.list!![position]
        // GONE rather than INVISIBLE lets the title take the icon's space. Both branches set
        // visibility because rows are recycled.
        if (chapter.vip) {
            holder.iconView.setVisibility(View.VISIBLE)
        } else {
            holder.iconView.setVisibility(View.GONE)
        }
        holder.titleView.setText(chapter.name)

        // Only rows bound after a listener is set get a click handler. The click reports the
        // position and chapter captured at this bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { v: View? -> itemClickListener!!.onItemClick(v, position, chapter) }
        }
    }

    // 注册接口
    fun setCatalogueClickListener(listener: CatalogueClickListener?) {
        this.itemClickListener = listener
    }

    /**
     * Swaps in the data without any notify call, so the caller must trigger a refresh for the rows
     * to redraw.
     */
    fun updateCatalogue(catalogue: NovelCatalogueTotalListData) {
        this.catalogue = catalogue
    }

    override fun getItemCount(): Int {
        return if (catalogue.list != null) catalogue.list!!.size else 0
    }

    interface CatalogueClickListener {
        fun onItemClick(v: View?, position: Int, chapter: NovelCatalogueChapter)
    }
}
