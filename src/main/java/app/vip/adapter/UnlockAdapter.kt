/*
 * Binds AssetListData items into RecyclerView rows, each showing an image and a status label whose
 * text depends on the asset's unlock and useDress values. The list reference, set through assets
 * or replaceAssets, drives both getItemCount and onBindViewHolder. A listener set with
 * setOnItemClickListener is wired to each bound row's status label. It receives the tapped view,
 * the row position and the row's asset, so the caller decides what a tap means in each state.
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

class UnlockAdapter(private val mContext: Context) : RecyclerView.Adapter<UnlockAdapter.UnlockViewHolder>() {

    /**
     * Nullable, and a null list makes the adapter report zero rows.
     */
    var assets:List<AssetListData>?= Collections.emptyList()

    class UnlockViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var image: ImageView = itemView.findViewById(R.id.кЧдВЮХНКБЩщЛ)
        var status: TextView = itemView.findViewById(R.id.ДКС)
    }

    override fun getItemCount(): Int {
        return assets?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockAdapter.UnlockViewHolder {
        return UnlockViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ЧЩхёЯиркыЛьгдШФмул, parent, false))

    }

    interface UnlockItemClickListener {
        fun onItemClick(view: View?, position: Int, asset:AssetListData?)
    }

    private var itemClickListener:UnlockItemClickListener?=null

    fun setOnItemClickListener(listener: UnlockItemClickListener?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: UnlockViewHolder, @SuppressLint("RecyclerView") position: Int) {
        var assetListData = assets?.get(position)
        GlideUtil.loadImage(mContext, assetListData?.img, holder.image)

        // unlock is checked first, so unlock 0 shows 解锁 whatever useDress holds. Otherwise
        // useDress 0 gives 立即使用 and 1 gives 使用中, so unlock 1 with useDress 1 reads 使用中. Other
        // values leave the previous text in place.
        if (assetListData?.unlock == 0) {
            holder.status.text = "解锁"
        }else if (assetListData?.useDress == 0) {
            holder.status.text = "立即使用"
        } else if (assetListData?.useDress == 1) {
            holder.status.text = "使用中"
        }


        // The click handler captures the position and asset from this bind, and only rows bound
        // while a listener is set get a handler.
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
