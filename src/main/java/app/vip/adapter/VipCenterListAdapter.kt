/*
 * Binds a list of VIP center entries into RecyclerView rows, each showing a title, a price and a
 * struck-through original price, plus a clickable action view. Callers set the list with
 * refreshDataList and register a listener; onBindViewHolder reads both at the moment a row binds.
 */
package app.vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import java.util.Collections

class VipCenterListAdapter(private val context: Context) :
    RecyclerView.Adapter<VipCenterListAdapter.VipCenterViewHolder>() {

    /**
     * Nullable; when null, getItemCount returns 0 and no rows bind.
     */
    var dataList: List<VIPCenterListData>? = Collections.emptyList()
    private var listener: OnItemClickListener? = null

    override fun getItemCount(): Int = dataList?.size ?: 0

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Swaps the list reference that getItemCount and onBindViewHolder read.
     */
    fun refreshDataList(dataList: List<VIPCenterListData>?) {
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCenterViewHolder = VipCenterViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.КЧЮГГцЯЬЫшлЛ, parent, false)
    )

    override fun onBindViewHolder(holder: VipCenterViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = dataList?.get(position)
        holder.titleView.text = item?.title
        holder.priceView.text = item?.price
        // If item or originalPrice is null, interpolation writes the text null after the prefix.
        holder.originalPriceView.text = "原价：￥${item?.originalPrice}"
        holder.originalPriceView.paint.isStrikeThruText = true

        // A handler is attached only if a listener exists at bind time; it reports the clicked
        // view, the bound position and the item.
        if (listener != null) {
            holder.actionView.setOnClickListener {
                listener!!.onItemClick(it, position, item)
            }
        }
    }

    /**
     * Finds the four TextViews once per holder so each rebind reuses them.
     */
    class VipCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        var priceView: TextView = itemView.findViewById(R.id.вХщЧшГЧтэЧЧЕ)
        var originalPriceView: TextView = itemView.findViewById(R.id.нюеБЫШОКЮъТЭц)
        var actionView: TextView = itemView.findViewById(R.id.ДКС)
    }

    interface OnItemClickListener {
        fun onItemClick(
            view: View?,
            position: Int,
            data: VIPCenterListData?
        )
    }
}
