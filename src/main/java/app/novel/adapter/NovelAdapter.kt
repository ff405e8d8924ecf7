/*
 * Binds a list of NovelData entries into RecyclerView rows, each showing a cover image loaded
 * through GlideUtil and the entry's name. A selection mode, switched by setItemSelectable, shows
 * or hides a select area and an icon on every row. Tapping the select area flips the entry's
 * select flag and swaps the icon between two drawables. Row taps go to an optional
 * OnItemClickListener, which receives the bound position and entry. setNovels and addNovels change
 * the backing list without calling any notify method, so rows redraw only when the caller notifies
 * the adapter.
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

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.NovelData

class NovelAdapter(private val context: Context) : RecyclerView.Adapter<NovelAdapter.NovelViewHolder>() {

    /**
     * Nullable, because setNovels can replace it with null; getItemCount then reports 0 and
     * addNovels adds nothing.
     */
    var novelList: MutableList<NovelData>? = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    var selectMode = false

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, novel: NovelData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setItemSelectable(selectable: Boolean) {
        selectMode = selectable
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it appear in the
     * adapter.
     */
    fun setNovels(novels: MutableList<NovelData>?) {
        novelList = novels
    }

    /**
     * A null argument adds nothing.
     */
    fun addNovels(moreNovels: List<NovelData>?) {
        novelList?.addAll(moreNovels ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ъДЛБРяёЬСжЬдД, parent, false)
        return NovelViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: NovelViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val novel = novelList!![position]
        GlideUtil.loadImage(context, novel.picH, viewHolder.coverImage)
        viewHolder.titleText.text = novel.name

        // Both branches set visibility because a recycled holder keeps the visibility from the row
        // it showed before.
        if (selectMode) {
            viewHolder.selectView.visibility = View.VISIBLE
            viewHolder.selectIcon.visibility = View.VISIBLE
        } else {
            viewHolder.selectView.visibility = View.GONE
            viewHolder.selectIcon.visibility = View.GONE
        }

        // The icon follows the stored flag, so a selection made before scrolling reappears when
        // the row is bound again.
        if (novel.select) {
            viewHolder.selectIcon.setImageResource(R.drawable.Ёцв)
        } else {
            viewHolder.selectIcon.setImageResource(R.drawable.яЪыЁусхИабБт)
        }

        viewHolder.selectView.tag = position
        // Toggles the item's selection and updates its icon
        viewHolder.selectView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (novel.select) {
                    novel.select = false
                    viewHolder.selectIcon.setImageResource(R.drawable.яЪыЁусхИабБт)
                } else {
                    novel.select = true
                    viewHolder.selectIcon.setImageResource(R.drawable.Ёцв)
                }
            }
        })

        // Rows get a click handler only if a listener was set before they were bound.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener {
                onItemClickListener!!.onItemClick(it, position, novel)
            }
        }
    }

    override fun getItemCount(): Int {
        return novelList?.size ?: 0
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not search the view
     * tree each time.
     */
    class NovelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var coverImage: ImageView = view.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var titleText: TextView = view.findViewById(R.id.кЩЬжЮмбШЕх)
        var selectView: View = view.findViewById(R.id.язфФЩщ)
        var selectIcon: ImageView = view.findViewById(R.id.БДИКэ)
    }
}
