/*
 * Renders loaded novel chapters as a scrolling reader, with one row per chapter holding its title
 * and body text. updateChapters and appendChapters only change the list. The text size and color
 * setters store a value and then redraw every row. Binding applies those settings and the click
 * listener only to chapters whose content is non-empty.
 */
package app.novel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.app.R
import com.cts.cyfz.app.data.model.remote.NovelTxtChapterInfo

class ChapterTextAdapter(private val context: Context) : RecyclerView.Adapter<ChapterTextAdapter.ChapterTextViewHolder>() {
    /**
     * Nullable; getItemCount treats null as zero rows.
     */
    var chapters: MutableList<NovelTxtChapterInfo?>? = ArrayList<NovelTxtChapterInfo?>()
    /**
     * Zero means unset for both color and size, and binding then keeps the layout's own values.
     */
    private var textColor = 0
    private var textSize = 0

    private var itemClickListener: ChapterTextClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Takes a color resource id, not a color value, because binding passes it to getColor.
     */
    fun setTextColor2(textColor: Int) {
        this.textColor = textColor
        notifyDataSetChanged()
    }

    fun setTextSize2(textSize: Int) {
        this.textSize = textSize
        notifyDataSetChanged()
    }


    class ChapterTextViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var contentView: TextView = itemView.findViewById(R.id.tv_content)
    }

    /**
     * Adds to whichever list is held, which after updateChapters is the caller's own list. No
     * notify is made here.
     */
    fun appendChapters(chapters: MutableList<NovelTxtChapterInfo?>) {
        this.chapters?.addAll(chapters)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateChapters(chapters: MutableList<NovelTxtChapterInfo?>) {
        this.chapters = chapters
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_text, parent, false)
        return ChapterTextViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ChapterTextViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val chapter = chapters?.get(position)
        holder.titleView.setText(chapter?.name)
        if (!TextUtils.isEmpty(chapter?.content)) {
            // Inserts a newline before each run of two full-width spaces, so every indented
            // paragraph starts on its own line.
            holder.contentView.setText(chapter?.content?.replace("　　", "\n　　"))

            if (textSize != 0) {
                holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                // The title is 2sp larger than the body, so a size of 16 gives 16sp content and an
                // 18sp title.
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize + 2).toFloat())
            }
            if (textColor != 0) {
                holder.titleView.setTextColor(context.resources.getColor(textColor))
                holder.contentView.setTextColor(context.resources.getColor(textColor))
            }

            if (itemClickListener != null) {
                // The click reports the position captured at this bind.
                holder.itemView.setOnClickListener { v: View? -> itemClickListener!!.onItemClick(v, position) }
            }
        }
    }

    // 注册接口
    fun setChapterTextClickListener(listener: ChapterTextClickListener?) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return if (chapters != null) chapters!!.size else 0
    }

    interface ChapterTextClickListener {
        fun onItemClick(v: View?, position: Int)
    }
}
