/*
 * Drives a RecyclerView of comic bookshelf entries from one ComicBookshelfData held by the
 * adapter. Each row shows a cover loaded through GlideUtil and a name, plus a selection overlay
 * that is visible only while select mode is on. Tapping the overlay flips the item's select flag
 * in the shared list and redraws its check icon, so selection state lives in the data, not in the
 * views. None of the setters notify the RecyclerView, so callers must trigger a refresh after
 * calling setData, addData, setBookshelfData or setSelectMode.
 */
package app.ui.adapter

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
import com.cts.cyfz.app.data.model.remote.ComicBookshelfData
import com.cts.cyfz.app.data.model.remote.ComicBookshelfItem

class BookshelfAdapter2(private val mContext: Context) :
    RecyclerView.Adapter<BookshelfAdapter2.BookshelfViewHolder>() {

    /**
     * Starts as an empty ComicBookshelfData, so getItemCount returns 0 before any data arrives;
     * setBookshelfData can set it to null, which also gives a count of 0.
     */
    private var data: ComicBookshelfData? = ComicBookshelfData()
    private var itemClickListener: OnItemClickListener? = null
    private var selectMode: Boolean = false

    override fun getItemCount(): Int {
        return data?.list?.size ?: 0
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BookshelfViewHolder {
        return BookshelfViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_comic_bookshelf, viewGroup, false)
        )
    }

    fun getData(): ComicBookshelfData? {
        return data
    }

    fun addData(dataBean: ComicBookshelfData) {
        // Appends to the current list in place; if the current data or its list is null, the new
        // items are dropped without any error.
        data?.list?.addAll(dataBean.list ?: emptyList())
    }

    fun setData(dataBean: ComicBookshelfData) {
        data = dataBean
    }

    override fun onBindViewHolder(holder: BookshelfViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = data?.list?.get(position)

        GlideUtil.loadImage(mContext, item?.imgH, holder.cover)
        holder.nameView.text = item?.name

        if (selectMode) {
            holder.selectButton?.visibility = View.VISIBLE
            holder.checkIcon?.visibility = View.VISIBLE
            holder.selectLayout?.visibility = View.VISIBLE
        } else {
            holder.selectButton?.visibility = View.GONE
            holder.checkIcon?.visibility = View.GONE
            holder.selectLayout?.visibility = View.GONE
        }

        // A null select flag counts as unselected.
        if (item?.select ?: false) {
            holder.checkIcon?.setImageResource(R.drawable.ic_bookshelf_selected)
        } else {
            holder.checkIcon?.setImageResource(R.drawable.ic_bookshelf_unselected)
        }

        // The tag holds the position from this holder's latest bind, so a recycled holder's click
        // toggles the item it currently shows rather than a captured older one.
        holder.selectButton?.tag = position
        holder.selectButton?.setOnClickListener {
            // Toggle the selection of the item at the position stored in the button's tag
            val clickedItem = data?.list?.get(holder.selectButton?.tag as Int)
            if (clickedItem != null) {
                clickedItem.select = !(clickedItem.select ?: false)
            }
            holder.checkIcon?.setImageResource(
                if (clickedItem?.select == true) R.drawable.ic_bookshelf_selected else R.drawable.ic_bookshelf_unselected
            )
        }

        // A listener set after binding only reaches rows bound afterwards; the click reports the
        // position and item captured at bind time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { view ->
                itemClickListener!!.onItemClick(view, position, item)
            }
        }
    }

    fun setBookshelfData(data: ComicBookshelfData?) {
        this.data = data
    }

    class BookshelfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView = itemView.findViewById(R.id.iv_cover)
        var nameView: TextView = itemView.findViewById(R.id.tv_name)
        /**
         * These selection views are nullable, and every use of them goes through safe calls, so a
         * layout without them still binds.
         */
        var selectLayout: LinearLayout? = itemView.findViewById(R.id.ll_select)
        var checkIcon: ImageView? = itemView.findViewById(R.id.iv_select)
        var selectButton: View? = itemView.findViewById(R.id.view_select)
    }

    fun setSelectMode(enabled: Boolean) {
        selectMode = enabled
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, item: ComicBookshelfItem?)
    }
}
