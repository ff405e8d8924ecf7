/*
 * Shows a list of equity entries, each row with a name, content text, label, icon and an action
 * button whose state comes from the entry's drawStatus. The list is swapped in through
 * replaceEquitiesList and read by getItemCount and onBindViewHolder. A click listener is attached
 * to each row's button when the row is bound.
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
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.EquitiesListData

class EquitiesListAdapter(private val mContext: Context)  :
    RecyclerView.Adapter<EquitiesListAdapter.EquitiesViewHolder>() {

    var equitiesList: List<EquitiesListData>? = emptyList()
    /**
     * Only swaps the reference and notifies no observers, so rows on screen change only after the
     * RecyclerView is refreshed elsewhere.
     */
    fun replaceEquitiesList(newEquitiesList: List<EquitiesListData>?){
        this.equitiesList = newEquitiesList
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return equitiesList?.size ?: 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquitiesViewHolder {
       return EquitiesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.дмДз,parent,false))
    }

    override fun onBindViewHolder(holder: EquitiesViewHolder, @SuppressLint("RecyclerView") position: Int) {
         val data = equitiesList?.get(position)
        holder.nameView.text=data?.equityName
        holder.contentView.text=data?.content
        holder.labelView.text=data?.label
        // drawStatus 0 and 1 both select the button and show the claim text. Any other value,
        // including a null entry, deselects it and shows the claimed text.
        if (data?.drawStatus==0){
            holder.actionButton.isSelected=true
            holder.actionButton.text="立即领取"
        }else if(data?.drawStatus==1){
            holder.actionButton.isSelected=true
            holder.actionButton.text="立即领取"
        }else{
            holder.actionButton.isSelected=false
            holder.actionButton.text="已领取"
        }
        GlideUtil.loadImage(mContext,data?.equityIcon, holder.iconView)
        // Rows bound before a listener is set get no click handler. The lambda captures the
        // position and entry from bind time, so a row moved without rebinding reports its old
        // values.
        listener?.run {
            holder.actionButton.setOnClickListener {
                listener!!.onItemClick(it,position,data)
            }
        }
    }
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, data: EquitiesListData?)
    }
    class EquitiesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Each view is looked up once, when the holder is created.
         */
        var labelView: TextView = itemView.findViewById(R.id.СаЗьЦювЪЦХлчк)
        var nameView: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        var contentView: TextView =itemView.findViewById(R.id.ауяючТДчФыЮЧюхаюР)
        var actionButton: TextView =itemView.findViewById(R.id.ДКС)
        var iconView: ImageView =itemView.findViewById(R.id.щрзхПйеТРж)
    }
}
