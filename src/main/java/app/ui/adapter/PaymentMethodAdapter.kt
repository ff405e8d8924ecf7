/*
 * Lists payment methods in a RecyclerView, each row with a title, an icon picked from the icon
 * field and a selection mark picked from the selected field. Rows read paymentMethods, which
 * updatePaymentMethods replaces. Taps reach a listener that is attached while a row is bound.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.app.data.model.remote.PaymentMethodListData

class PaymentMethodAdapter(private val context: Context?) :
    RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    /**
     * Starts as an empty list; both empty and null give an item count of 0.
     */
    var paymentMethods: List<PaymentMethodListData>? = null

    private var listener: PaymentMethodItemClickListener? = null

    init{
        paymentMethods = listOf()
    }

    interface PaymentMethodItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    override fun getItemCount(): Int {
        return if(paymentMethods?.isNotEmpty() == true) paymentMethods!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun setOnItemClickListener(listener: PaymentMethodItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {

        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.рмУьЦпПЧш, parent, false)

        return PaymentMethodViewHolder(itemView, viewType)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val item = paymentMethods?.get(position)

        holder.titleView.text = item?.title

        // The match is case-sensitive, so only an icon of exactly "ali" gets the first drawable;
        // "Ali", other text, or a null icon or item get the second.
        if (item?.icon.equals("ali", ignoreCase = false)) {
            holder.iconView.setImageResource(R.drawable.оЛЭЖвдвПВЗш)
        } else {
            holder.iconView.setImageResource(R.drawable.ЫЖЬВСОИЧЛ)
        }

        // A selected value of 1 shows the first mark; 0, any other value or null shows the second.
        // Both branches set an image, so a recycled row never keeps its old mark.
        if (item?.selected === 1) {
            holder.selectedView.setImageResource(R.drawable.жТЁфбнмМж)
        } else {
            holder.selectedView.setImageResource(R.drawable.аЭцжЙУбК)
        }

        // Attached only if a listener exists at bind time; the callback receives the position from
        // this bind, not the current one.
        if (listener != null) {
            holder.itemView.setOnClickListener {
                listener!!.onItemClick(it, position)
            }
        }

    }

    /**
     * Swaps the list reference without notifying the adapter, so rows redraw only when the caller
     * notifies it.
     */
    fun updatePaymentMethods(paymentMethods: List<PaymentMethodListData>?) {
        this.paymentMethods = paymentMethods
    }

    class PaymentMethodViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var iconView: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var titleView: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        var selectedView: ImageView = itemView.findViewById(R.id.щрзхПйеТРж)
    }


}
