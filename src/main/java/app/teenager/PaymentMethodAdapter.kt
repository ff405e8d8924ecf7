/*
 * A RecyclerView adapter that shows a list of payment method rows, each inflated from one layout
 * and holding an icon, a title, a selection marker and a background. The caller hands over the
 * list through setData and may set a click listener. onBindViewHolder reads the item at each
 * position and picks its drawables from the item's icon and selected values.
 */
package app.teenager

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
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData

class PaymentMethodAdapter(
    private val mContext: Context
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {
    var items: List<PaymentMethodListData> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Only swaps the list reference and calls no notify method, so rows already on screen keep
     * their old content until RecyclerView rebinds them.
     */
    fun setData(dataBean: List<PaymentMethodListData>) {
        this.items = dataBean
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the default value, so every row gets type 0 and the holder always receives 0 as its
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.лтОиНИКзЪ, parent, false
        )
        return PaymentMethodViewHolder(view, viewType)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: PaymentMethodViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The position is used to index items directly, so it must lie within the current list.
        val item = items[position]
        holder.title.setText(item.title)
        // Only the exact string "ali" picks the first drawable; any other value gets the second
        // one.
        if(item.icon == "ali"){
            holder.icon.setImageResource(R.drawable.оЛЭЖвдвПВЗш)
        }else{
            holder.icon.setImageResource(R.drawable.ЫЖЬВСОИЧЛ)
        }
        // Only a selected value of exactly 1 shows the selected marker and background; 0 or any
        // other number shows the unselected pair.
        if(item.selected == 1){
            holder.selectedIcon.setImageResource(R.drawable.жТЁфбнмМж)
            holder.layout.setBackgroundResource(R.drawable.ШиМЬщпеПцщУКшнорГГ)
        }else{
            holder.selectedIcon.setImageResource(R.drawable.аЭцжЙУбК)
            holder.layout.setBackgroundResource(R.drawable.ОеЕавРАмЦЕ)
        }
        // The click listener is only attached when a listener has been set
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // Passes the clicked view and the position this row was bound with.
                onItemClickListener!!.onItemClick(it, position)
            }
        }
    }

    /**
     * viewType is accepted here but never stored or read.
     */
    class PaymentMethodViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup throws if the inflated layout lacks the id or holds a different view type
         * there.
         */
        var layout: LinearLayout = itemView.findViewById(R.id.ЧЩИТЮЭЫэЙзкш)
        var icon: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var selectedIcon: ImageView = itemView.findViewById(R.id.щрзхПйеТРж)
        var title: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
    }
}
