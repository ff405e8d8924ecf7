/*
 * Binds a nullable list of AssetListData items to RecyclerView rows. Each row shows an image
 * loaded through GlideUtil, a name, a remark and a label whose text depends on the item's useDress
 * value. Tapping the label passes the view, the position and the item to an OnItemClickListener,
 * if one has been set. refreshDataList only replaces the list reference.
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

class ExclusiveWallAdapter(private val mContext: Context) : RecyclerView.Adapter<ExclusiveWallAdapter.WallViewHolder>() {
    /**
     * A null list counts as empty in getItemCount, so a null list shows zero rows.
     */
    var dataList: List<AssetListData?>? = Collections.emptyList<AssetListData>()
    private var listener: OnItemClickListener? = null
    override fun getItemCount(): Int {
        if (dataList != null) {
            return dataList!!.size
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.муйиЯ, parent, false)



        return WallViewHolder(view)

    }

    override fun onBindViewHolder(holder: WallViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // An element of the list may itself be null, and then every field is bound from null
        // values.
        val asset = if (dataList != null) dataList!![position] else null
        GlideUtil.loadImage(mContext, asset?.img,holder.image)

        holder.nameView.setText(asset?.assetName)
        holder.remarkView.setText(asset?.remark)
        val useDress = asset?.useDress
        // A useDress of 0 sets "使用装扮" and 1 sets "使用中". For any other value or null, the label
        // keeps whatever text the recycled holder already had.
        if (asset != null && useDress!=null && useDress == 0) {
            holder.label.setText("使用装扮")
        } else if (asset?.useDress == 1) {
            holder.label.setText("使用中")
        }


        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again.
        if (listener != null) {
            holder.label.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position and asset used here are the ones captured when the row was
                    // bound.
                    listener!!.onItemClick(v, position, asset)
                }
            })
        }

    }

    fun refreshDataList(dataList: List<AssetListData?>?) {
        this.dataList = dataList
    }

    class WallViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var image: ImageView
        internal var nameView: TextView
        internal var statusIcon: ImageView
        internal var label: TextView
        internal var remarkView: TextView

        init {
            image = itemView.findViewById<ImageView>(R.id.ФЩтЪпбФ)
            nameView = itemView.findViewById<TextView>(R.id.кЩЬжЮмбШЕх)
            statusIcon = itemView.findViewById<ImageView>(R.id.СаЗьЦювЪЦХлчк)
            label = itemView.findViewById<TextView>(R.id.ДКС)
            remarkView = itemView.findViewById<TextView>(R.id.ауяючТДчФыЮЧюхаюР)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


   public interface OnItemClickListener {
        public fun onItemClick(view: View?, position: Int, asset: AssetListData?)
    }
}
