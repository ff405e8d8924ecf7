/*
 * Shows a list of novels in a RecyclerView, where each row is either a novel with cover and title
 * or an ad slot. The adapter holds one NovelTotalListData, which resetData replaces and addData
 * extends. onBindViewHolder shows one of the two panes in the shared row layout. The registered
 * listener handles both clicks on novel rows and filling ad containers.
 */
package app.novel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.app.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.NovelData
import com.cts.cyfz.app.data.model.remote.NovelTotalListData

class NovelListAdapter2(private val context: Context) : RecyclerView.Adapter<NovelListAdapter2.NovelViewHolder>() {

    private var listener: OnItemClickListener? = null
    /**
     * Starts as an empty object, so addData can append before any resetData call.
     */
    var data: NovelTotalListData? = NovelTotalListData()


    override fun getItemCount(): Int {
        // A null data object or null list gives zero rows, so binding is never reached.
        return data?.list?.size ?: 0
    }

    /**
     * Does not notify the RecyclerView, so callers must trigger a refresh themselves.
     */
    fun resetData(data: NovelTotalListData?) {
        this.data = data
    }

    fun addData(data: NovelTotalListData?) {
        // Appends in place; if the current data or its list is null, nothing is added.
        this.data?.list?.addAll(data?.list ?: listOf())
    }


    override fun onBindViewHolder(holder: NovelViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val novelData=data!!.list!![position]
        // Entries without a class id are ad slots
        if (TextUtils.isEmpty(novelData.classId)) {
            holder.adContainer.visibility=View.VISIBLE
            holder.contentLayout.visibility=View.GONE
            // Rows are recycled, so a view that last showed a novel would otherwise keep that
            // novel's click handler.
            holder.itemView.setOnClickListener(null)
            // Called on every bind, so the listener is asked to fill the container again each
            // time.
            listener?.addAdsView(holder.adContainer)
        }else{
            holder.adContainer.visibility=View.GONE
            holder.contentLayout.visibility=View.VISIBLE
            GlideUtil.loadImage(context,novelData.picH,holder.imageView)
            holder.titleView.text=novelData.name
            if (listener != null) {
                holder.itemView.setOnClickListener {
                    // The position is fixed when the row is bound and is not looked up again at
                    // click time.
                    listener!!.onItemClick(it,position,novelData)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelViewHolder {
        return NovelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_novel_list, parent, false))
    }

    class NovelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.iv_cover)
        var titleView: TextView = itemView.findViewById(R.id.tv_name)
        var contentLayout: LinearLayout = itemView.findViewById(R.id.ll_content)
        var adContainer: FrameLayout = itemView.findViewById(R.id.fl_ad)
    }

    interface OnItemClickListener {
        fun onItemClick(itemView: View?, position: Int, data: NovelData)
        fun addAdsView(container: ViewGroup)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
