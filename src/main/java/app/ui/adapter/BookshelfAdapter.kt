/*
 * Shows comic bookshelf entries in a RecyclerView, one row per element of bookshelfData.list with
 * a cover and a name. Rows read bookshelfData, which resetBookshelfData replaces. A click listener
 * is attached during binding, and cover loads are cleared on recycling.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicBookshelfData
import com.cts.cyfz.app.data.model.remote.ComicBookshelfItem

class BookshelfAdapter(private val context: Context) :
    RecyclerView.Adapter<BookshelfAdapter.BookshelfViewHolder>() {

    /**
     * Set to an empty ComicBookshelfData in init, so it is non-null until a caller assigns null.
     */
    var bookshelfData: ComicBookshelfData? = null

    private var listener: BookshelfItemClickListener? = null

    init{
        bookshelfData = ComicBookshelfData()
    }

    interface BookshelfItemClickListener {
        fun onItemClick(v: View?, position: Int, item: ComicBookshelfItem?)
    }

    /**
     * Null data, a null list or an empty list all give 0; a list of 5 entries gives 5.
     */
    override fun getItemCount(): Int {
        if (bookshelfData?.list?.isNotEmpty() == true) {
            return bookshelfData?.list?.size!!
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookshelfViewHolder {

        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.грцтамШСо, parent, false)

        return BookshelfViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BookshelfAdapter.BookshelfViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val item = bookshelfData?.list?.get(position)

        GlideUtil.loadImage(context, item?.imgW, holder.cover)
        holder.name.text = item?.name

        // The listener is checked at bind time, so one set later reaches only rows bound
        // afterwards; the lambda keeps this bind's position and item.
        if (listener != null) {
            holder.itemView.setOnClickListener {
                listener!!.onItemClick(it, position, item)
            }
        }

    }

    fun setOnItemClickListener(listener: BookshelfItemClickListener?) {
        this.listener = listener
    }

    /**
     * Only swaps the reference; rows already on screen keep old items until the adapter is
     * notified.
     */
    fun resetBookshelfData(bookshelfData: ComicBookshelfData?) {
        this.bookshelfData = bookshelfData
    }

    override fun onViewRecycled(holder: BookshelfAdapter.BookshelfViewHolder) {
        super.onViewRecycled(holder)

        // Cancels the cover load for this holder so an image requested for its previous item
        // cannot land in its next one.
        Glide.with(context).clear(holder.cover)

    }



    class BookshelfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var name: TextView = itemView.findViewById(R.id.ЙьУейтьНСЩФзц)
    }


}
