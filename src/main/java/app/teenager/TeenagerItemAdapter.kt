/*
 * Displays TeenagerItem entries as rows with an image, a name and labels, and reports row taps to
 * an ItemClickListener. setData only replaces the list reference, so the caller must notify the
 * adapter afterwards. Each bind reads the item at its position and attaches a click handler only
 * if a listener is already set, so setListener must come before binding for taps to be reported.
 */
package app.teenager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cts.cyfz.app.R
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.TeenagerItem
import com.donkingliang.labels.LabelsView

class TeenagerItemAdapter(private val mContext: Context) : RecyclerView.Adapter<TeenagerItemAdapter.ItemViewHolder>() {

    var dataList: List<TeenagerItem>? = emptyList()
    private var listener: ItemClickListener? = null

    interface ItemClickListener {

        // view item、序号、数据源（明细）
        fun onItemClick(v: View?, position: Int, item: TeenagerItem?)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return dataList?.size ?: 0
    }

    fun setData(data: List<TeenagerItem>?) {
        this.dataList = data
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_teenager_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = dataList?.get(position)
        GlideUtil.loadImage(mContext, item?.imgH, holder.imageView)
        holder.nameView.text = item?.name
        holder.labelsView.setLabels(item?.classIdName);

        // 点击条目
        if (listener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The bind-time position and item are captured, so the tap reports the row as
                    // it was at its last bind.
                    listener!!.onItemClick(v, position, item)
                }
            })
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {

        var imageView: ImageView
        var nameView: TextView
        var labelsView: LabelsView

        /**
         * Views are looked up once per holder, so each bind only sets their content.
         */
        init {
            imageView = itemView.findViewById(R.id.iv_image)
            nameView = itemView.findViewById(R.id.tv_name)
            labelsView = itemView.findViewById(R.id.labels)
        }
    }
}
