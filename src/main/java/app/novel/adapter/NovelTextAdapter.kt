/*
 * Shows NovelData items in a RecyclerView as rows with a cover image, a name, content text and an
 * author label prefixed with "作者：". Each row comes from one layout, and the holder finds its four
 * views once when the row is created. onBindViewHolder copies each item's fields into those views.
 * A registered listener gets the clicked view, the position and the whole NovelData item, and only
 * rows bound after registration get a click handler.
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

class NovelTextAdapter(private val context: Context) :
    RecyclerView.Adapter<NovelTextAdapter.NovelDetailViewHolder>() {

    /**
     * The list is non-null and starts empty, so getItemCount and indexing in onBindViewHolder need
     * no null handling.
     */
    var novelList: List<NovelData> = emptyList()
        set(value) {
            field = value
        }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, novelData: NovelData)
    }

    // 添加一个成员变量用于保存OnItemClickListener
    private var onItemClickListener: OnItemClickListener? = null

    // 公开外部设置点击事件的方法
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return novelList.size
    }

    /**
     * Replaces the reference without copying it and makes no notify call, so later changes to a
     * mutable list passed in are read directly by the adapter.
     */
    fun resetNovelList(dataBean: List<NovelData>) {
        novelList = dataBean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelDetailViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.тфёдгЯЕуЫнюЫЬЬЛхбз, parent, false)
        return NovelDetailViewHolder(view, viewType)
    }

    override fun onBindViewHolder(
        holder: NovelDetailViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        val item = novelList[position];
        GlideUtil.loadImage(context, item.picH, holder.image);
        holder.title.text = item.name;
        holder.content.text = item.content;
        // For an author "X" the label reads "作者：X".
        holder.author.text = "作者：" + item.author;
        // 给item点击事件
        if (onItemClickListener != null) {
            // The lambda holds the bind-time position and item, so a click reports those even if
            // the list changes without a rebind.
            holder.itemView.setOnClickListener(View.OnClickListener { view ->
                onItemClickListener!!.onItemClick(view, position, item);
            })
        }
    }

    class NovelDetailViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var image: ImageView

        var title: TextView

        var content: TextView

        var author: TextView

        init {
            image = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
            title = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
            content = itemView.findViewById(R.id.щЙз)
            author = itemView.findViewById(R.id.ЙьУейтьНСЩФзц);
        }
    }
}
