/*
 * Shows a list of VIP-center package records as RecyclerView rows and keeps one row selected,
 * starting at position 0. The host supplies records through updateData or dataList and a click
 * callback through setListener. onBindViewHolder fills each row inflated by onCreateViewHolder and
 * colors the selected row. A tap stores the new selection, rebinds every row, then forwards the
 * click to the listener.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.app.data.model.remote.VIPCenterListData

import java.util.Collections

class VipCenterListAdapter(private val context: Context) : RecyclerView.Adapter<VipCenterListAdapter.VipCenterViewHolder>() {
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    var dataList: List<VIPCenterListData>? = Collections.emptyList()
    /**
     * Index of the highlighted row; onBindViewHolder compares it with each bound position.
     */
    private var selectedPosition: Int = 0
    private var listener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, data: VIPCenterListData?)
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    fun updateData(data: List<VIPCenterListData>?) {
        dataList = data
    }

    override fun onBindViewHolder(holder: VipCenterViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data: VIPCenterListData? = dataList?.get(position)

        holder.title.text = data?.title
        holder.price.text = data?.price
        holder.originalPrice.text = "原价：￥${data?.originalPrice}"
        holder.originalPrice.paint.isStrikeThruText = true

        // Cleared before the check because recycled holders keep their earlier selected state.
        holder.mainLayout.isSelected = false
        if (selectedPosition == position) {
            holder.mainLayout.isSelected = true
            holder.label.setTextColor(context.getColor(R.color.天蓝色))
            holder.price.setTextColor(context.getColor(R.color.天蓝色))
        } else {
            holder.label.setTextColor(context.getColor(R.color.灰色))
            holder.price.setTextColor(context.getColor(R.color.灰色))
        }

        val memberType: Int? = data?.memberPackageType
        // Only memberPackageType 3 shows the tag and icon; for example, type 1 or a null type
        // hides both with GONE and uses the default privilege text.
        if (data != null && memberType != null && memberType == 3) {
            holder.vipTag.visibility = View.VISIBLE
            holder.icon.visibility = View.VISIBLE
            holder.privilege.text = "开通永久会员解锁全部特权"
        } else {
            holder.vipTag.visibility = View.GONE
            holder.icon.visibility = View.GONE
            holder.privilege.text = "尊享特权"
        }

        // A click handler is attached only when a listener is set.
        if (listener != null) {
            holder.itemView.setOnClickListener { v: View ->
                selectedPosition = position
                // Rebinding every row makes the previously selected row lose its highlight.
                this.notifyDataSetChanged()
                listener!!.onItemClick(v, position, data)
            }
        }
    }

    override fun getItemCount(): Int {
        if (dataList != null) return dataList?.size!!
        else return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCenterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vip_center, parent, false)
        return VipCenterViewHolder(view)
    }

    /**
     * Looks up each child view once, when the holder is created.
     */
    class VipCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainLayout: LinearLayout = itemView.findViewById(R.id.主布局)
        var vipTag: TextView = itemView.findViewById(R.id.会员标签)
        var label: TextView = itemView.findViewById(R.id.标题描述)
        var title: TextView = itemView.findViewById(R.id.标题)
        var price: TextView = itemView.findViewById(R.id.原价格)
        var originalPrice: TextView = itemView.findViewById(R.id.现价)
        var icon: ImageView = itemView.findViewById(R.id.会员图标)
        var privilege: TextView = itemView.findViewById(R.id.尊享特权)
    }
}
