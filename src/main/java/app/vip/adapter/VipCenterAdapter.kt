/*
 * Shows a list of VIP center entries as RecyclerView rows, putting each entry's title and price
 * into the row's text views. The caller supplies entries through refreshDataList and an optional
 * click callback through setOnItemClickListener; onBindViewHolder reads both on each bind.
 */
package app.vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.app.data.model.remote.VIPCenterListData

class VipCenterAdapter(val context: Context) : RecyclerView.Adapter<VipCenterAdapter.VipCenterViewHolder>() {

    var dataList: List<VIPCenterListData>? =  emptyList()
    private var listener :OnItemClickListener? = null

    fun refreshDataList(list: List<VIPCenterListData>?){
        // Only the reference changes; rows redraw when one of the adapter's notify methods runs.
        this.dataList = list
    }

    override fun getItemCount(): Int {

        // A null list counts as zero rows.
        return dataList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCenterViewHolder {

        return  VipCenterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.дбХУХЛеЙЦцФэхвЧЬЦФ,parent,false))
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: VipCenterViewHolder, position: Int) {
        val  bean = dataList?.get(position)
        holder.titleView.text = bean?.title
        holder.valueView.text = bean?.price

        // The handler is attached only if a listener exists at bind time, so rows bound earlier
        // get a new listener only on their next bind.
        if(listener != null){
            holder.itemView.setOnClickListener {
                // Position is captured at bind time: a row bound at 3 reports 3 until rebound.
                listener!!.onItemClick(it,position,bean)

            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?){
        this.listener = listener
    }

    interface OnItemClickListener{
        fun onItemClick(view: View?, position: Int, bean: VIPCenterListData?)
    }
    /**
     * Each lookup throws if the layout lacks that id or holds another view type.
     */
    class VipCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Only titleView and valueView are filled during binding; the other views keep their
         * layout contents.
         */
        var titleView: TextView = itemView.findViewById(R.id.ауяючТДчФыЮЧюхаюР)
        var iconView: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var aView: ImageView = itemView.findViewById(R.id.щрзхПйеТРж)
        var bView: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        var valueView: TextView = itemView.findViewById(R.id.херр)
        var descriptionView: TextView = itemView.findViewById(R.id.КФЛвю)
        var nightView: TextView = itemView.findViewById(R.id.ДКС)

    }
}
