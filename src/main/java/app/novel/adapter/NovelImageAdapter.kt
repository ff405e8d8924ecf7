/*
 * Feeds a RecyclerView with a list of NovelData, showing each item's picH image through GlideUtil
 * and its name as a title. onCreateViewHolder inflates one layout, and the holder looks up the two
 * views once per inflated row. onBindViewHolder then fills those views for each position. A
 * registered listener receives the clicked view, the position and the item id, but only rows bound
 * after it is registered get a click handler.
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

import com.cts.cyfz.novel.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.NovelData

class NovelImageAdapter(private val context: Context) : RecyclerView.Adapter<NovelImageAdapter.ImageTitleViewHolder>() {

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder and its non-null assertion are
     * not called for a null list.
     */
    var novelList: List<NovelData>? = ArrayList()
        set(value) {
            field = value
        }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, id: String?)
    }

    // 添加一个成员变量用于保存OnItemClickListener
    private var onItemClickListener: OnItemClickListener? = null

    // 公开外部设置点击事件的方法
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener;
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return novelList?.size ?: 0
    }

    /**
     * Swaps the list reference only; no notify call is made here.
     */
    fun updateNovelList(data: List<NovelData>?) {
        novelList = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageTitleViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.оищШьЩюуУЫВцЖащщ, parent, false)
        return ImageTitleViewHolder(view, viewType)
    }

    /**
     * The click lambda captures position as it was at bind time, which is what the SuppressLint
     * annotation covers.
     */
    override fun onBindViewHolder(holder: ImageTitleViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = novelList!![position];
        GlideUtil.loadImage(context, item.picH, holder.image);
        holder.title.text = item.name;
        // 给item点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(View.OnClickListener { view ->
                onItemClickListener!!.onItemClick(view, position, item.id);
            })
        }
    }

    class ImageTitleViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView
        var title: TextView
        init {
            image = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
            title = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        }
    }
}
