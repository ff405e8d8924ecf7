/*
 * Shows recharge messages in a RecyclerView, one row per entry with a user name and a success
 * line. setMessages swaps in the list, and RecyclerView then uses getItemCount, onCreateViewHolder
 * and onBindViewHolder, which passes each entry to its holder's bind.
 */
package app.vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.app.data.model.remote.RechargeMessageListData

class RechargeMessageAdapter : RecyclerView.Adapter<RechargeMessageAdapter.MessageViewHolder>() {

    /**
     * Starts empty, so the adapter reports zero rows until setMessages is first called.
     */
    private var messages: List<RechargeMessageListData> = emptyList()

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ЩфкС, parent, false)
        return MessageViewHolder(view)
    }

    // 设置数据
    fun setMessages(list: List<RechargeMessageListData>) {
        this.messages = list
        // Replaces the whole list and redraws every row, with no per-item change tracking.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // The position stays below messages.size because getItemCount reports that size.
        val message = messages[position]
        holder.bind(message)
    }

    /**
     * Inner, so each holder keeps a reference to its adapter.
     */
    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val userNameView: TextView = itemView.findViewById(R.id.эЧЁНЧОохлфдЖО)
        private val messageView: TextView = itemView.findViewById(R.id.кХбгШЛчМаЩЫм)

        fun bind(message: RechargeMessageListData) {
            userNameView.text = message.userName
            // Only packageName is embedded, so packageName "A" gives "充值成功，喜提A!".
            messageView.text = "充值成功，喜提${message.packageName}!"
        }
    }
}
