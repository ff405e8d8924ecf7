/*
 * Shows comics in a RecyclerView with a cover loaded through GlideUtil and a title, plus an edit
 * mode that overlays a selection layer and check icon on each item. Callers fill the list with
 * setComics or addComics and toggle edit mode, and none of these notify the adapter, so the caller
 * must refresh it. Selection is stored on each ComicData and flipped by overlay taps, while
 * whole-item taps go to the optional OnItemClickListener. Only removeItem notifies the adapter
 * itself.
 */
package comic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.ItemComicCollectBinding

class ComicCollectAdapter(val context: Context): RecyclerView.Adapter<ComicCollectAdapter.ComicViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, so changing it without a notify
     * call leaves rows on screen stale.
     */
    val comics = mutableListOf<ComicData>()
    @JvmField
    var editMode = false

    inner class ComicViewHolder(val binding: ItemComicCollectBinding): RecyclerView.ViewHolder(binding.root) {
        val cover = binding.img
        val title = binding.title
        val selectLayout = binding.selectLl
        val selectIcon = binding.select
        val layer = binding.layer
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return comics.size
    }

    /**
     * A null argument still clears the list, so five items become zero.
     */
    fun setComics(comics: List<ComicData>?) {
        this.comics.clear()
        comics?.let {
            this.comics.addAll(it)
        }
    }

    /**
     * Appends after the existing items; a null argument leaves the list unchanged.
     */
    fun addComics(comics: List<ComicData>?) {
        comics?.let {
            this.comics.addAll(it)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ComicViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemComicCollectBinding.inflate(inflater, viewGroup, false)
        return ComicViewHolder(binding)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ComicViewHolder, i: Int) {
        val comic = comics[i]
        GlideUtil.loadImage(context, comic.imgH, holder.cover)
        holder.title.text = comic.name
        // Edit mode shows the layer, icon and select layout together; otherwise all three are
        // GONE, so the overlay takes no taps.
        if(editMode) { holder.layer.visibility = View.VISIBLE; holder.selectIcon.visibility = View.VISIBLE; holder.selectLayout.visibility = View.VISIBLE }
        else { holder.layer.visibility = View.GONE; holder.selectIcon.visibility = View.GONE; holder.selectLayout.visibility = View.GONE }
        // Sets the icon on every bind because a recycled holder may still show the previous item's
        // state.
        if(comic.select) holder.selectIcon.setImageResource(R.drawable.masked_check_2)
        else holder.selectIcon.setImageResource(R.drawable.masked_check_1)

        // Tapping the overlay toggles the item's selection
        // Selection lives in ComicData.select, so a rebind restores it. Only this holder's icon is
        // swapped here, without notifying the adapter.
        holder.layer.setOnClickListener {
            // Reads the holder's position at click time, which follows removals that cause no rebind.
            val pos = holder.bindingAdapterPosition
            val comic = comics[pos]
            comic.select = !comic.select
            if(comic.select) holder.selectIcon.setImageResource(R.drawable.masked_check_2)
            else holder.selectIcon.setImageResource(R.drawable.masked_check_1)
        }

        // The listener is read at bind time, so one set later only reaches holders bound after it.
        onItemClickListener?.let {
            holder.itemView.setOnClickListener { view ->
                it.onItemClick(view, holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Items after pos shift down by one without being rebound.
     */
    fun removeItem(pos: Int) {
        comics.removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     * Views already on screen keep their current visibility until they are rebound.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }
}
