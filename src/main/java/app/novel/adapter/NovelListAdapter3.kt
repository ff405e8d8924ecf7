/*
 * Lists novels in rows with a cover and a name, leaving out the first entry of novels by
 * offsetting every row by one. Callers fill the list through replaceNovels, set the category with
 * updateCategory and register an OnNovelClickListener. A row click reports the row position, the
 * current category and the clicked novel's id.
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

class NovelListAdapter3(private val context: Context) : RecyclerView.Adapter<NovelListAdapter3.NovelViewHolder>() {
    var novels: List<NovelData>? = ArrayList()
    private var clickListener: OnNovelClickListener? = null
    private var category: String? = null

    interface OnNovelClickListener {
        fun onNovelClick(view: View?, position: Int, category: String?, novelId: String?)
    }

    fun setOnNovelClickListener(listener: OnNovelClickListener?) {
        clickListener = listener
    }

    fun updateCategory(category: String?) {
        this.category = category
    }

    /**
     * Every row uses the default view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    // The first novel is not shown in this list
    override fun getItemCount(): Int {
        // Throws if novels is null; replaceNovels never sets it to null. An empty list shows no rows.
        return maxOf(novels!!.size - 1, 0)
    }

    override  fun onBindViewHolder(holder: NovelViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Rows are shifted by one to skip the first novel. With five novels there are four rows:
        // row 0 shows novels[1] and row 3 shows novels[4].
        val novel = novels!![position+1]
        GlideUtil.loadImage(context,novel.picH,holder.cover)
        holder.title.text = novel.name
        if (clickListener != null) {
            holder.itemView.setOnClickListener(object:View.OnClickListener{
                override fun onClick(p0: View?) {
                    // position is the row index captured at bind time, not the index into novels.
                    // category is read when the click happens, so an updateCategory call made
                    // after binding is reflected.
                    clickListener!!.onNovelClick(p0, position, category, novel.id)
                }

            })
        }
    }

    /**
     * This only swaps the list reference. The rows refresh when the adapter is notified of the
     * change.
     */
    fun replaceNovels(dataBean: List<NovelData>) {
        novels = dataBean
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NovelViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.вмжМХычэноНдКьдЪжчР, parent, false)
        return NovelViewHolder(v, viewType)
    }

    class NovelViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView){
        var cover: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var title: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
    }
}
