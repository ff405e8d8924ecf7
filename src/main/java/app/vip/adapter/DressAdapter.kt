/*
 * Binds a list of AssetListData into RecyclerView rows, each showing an image, a name and a status
 * label. The list is a single reference, set through assets or replaceAssets. Both getItemCount
 * and onBindViewHolder read it. During binding, a listener registered with setOnItemClickListener
 * is attached to the status label. A tap passes it the tapped view, the row position and that
 * row's asset.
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
import com.cts.cyfz.app.data.model.remote.AssetListData

import java.util.Collections

class DressAdapter(private val mContext: Context) : RecyclerView.Adapter<DressAdapter.DressViewHolder>() {
    /**
     * Nullable, and a null list makes the adapter report zero rows.
     */
    var assets: List<AssetListData>? = Collections.emptyList()


    /**
     * Looks up the row's child views once when the row is inflated, so binding does not search the
     * layout again.
     */
    class DressViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var thumb: ImageView = itemView.findViewById(R.id.СаЗьЦювЪЦХлчк)
        var image: ImageView = itemView.findViewById(R.id.ФЩтЪпбФ)
        var name: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        var status: TextView = itemView.findViewById(R.id.ДКС)
    }
    override fun getItemCount(): Int {
        return assets?.size ?: 0

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressViewHolder {
        return DressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.рМзсВоЬЦТТс, parent, false))

    }

    interface DressItemClickListener {
        fun onItemClick(view: View?, position: Int, asset:AssetListData?)
    }

    private var itemClickListener: DressItemClickListener? =null

    fun setOnItemClickListener(listener: DressItemClickListener?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(
        holder: DressViewHolder,
        @SuppressLint("RecyclerView")
        position: Int,
    ) {

        var assetListData = assets?.get(position)

        GlideUtil.loadImage(mContext, assetListData?.img, holder.image)

        holder.name.text = assetListData?.assetName

        // useDress 0 shows 使用装扮 and 1 shows 使用中. Any other value, or a null item, leaves the
        // status text unchanged, so a reused row keeps the label of the item it showed before.
        if (assetListData?.useDress == 0) {
            holder.status.text = "使用装扮"
        } else if (assetListData?.useDress == 1) {
            holder.status.text = "使用中"
        }

        // The listener is read at bind time, so one set after rows are bound only reaches rows
        // bound later.
        if (itemClickListener != null) {
            holder.status.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    itemClickListener!!.onItemClick(v, position, assetListData)
                }
            })
        }

    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later edits to it appear
     * on the next bind.
     */
    fun replaceAssets(assets:MutableList<AssetListData>?) {
        this.assets = assets
    }

}
