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

/**
 * Binds a list of AssetListData entries to rows with an image, name, remark and a clickable label
 * whose text follows useDress.
 */
class ExclusiveWallAdapter(private val mContext: Context) : RecyclerView.Adapter<ExclusiveWallAdapter.RechargeMessageAdapter>() {
    var comics: List<AssetListData?>? = Collections.emptyList<AssetListData>()
    private var listener: OnItemClickListener? = null
    override fun getItemCount(): Int {
        // A null list counts as zero items.
        if (comics != null) {
            return comics!!.size
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeMessageAdapter {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.муйиЯ, parent, false)



        return RechargeMessageAdapter(view)

    }

    override fun onBindViewHolder(holder: RechargeMessageAdapter, @SuppressLint("RecyclerView") position: Int) {
        // Entries may be null, so every field below is read null-safely.
        val comic = if (comics != null) comics!![position] else null
        GlideUtil.loadImage(mContext, comic?.img,holder.image)

        holder.nameView.setText(comic?.assetName)
        holder.mainLayout.setText(comic?.remark)
        val useDress = comic?.useDress
        // useDress 0 and 1 set the label text; any other value, or null, leaves it as the row last
        // showed it.
        if (comic != null && useDress!=null && useDress == 0) {
            holder.label.setText("使用装扮")
        } else if (comic?.useDress == 1) {
            holder.label.setText("使用中")
        }


        // The listener is read at bind time, so one set later reaches only rows bound afterwards.
        if (listener != null) {
            holder.label.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reports the position and entry captured when this row was bound.
                    listener!!.onItemClick(v, position, comic)
                }
            })
        }

    }

    /**
     * Only swaps the list; the RecyclerView is not notified here.
     */
    fun updateComics(comics: List<AssetListData?>?) {
        this.comics = comics
    }

    class RechargeMessageAdapter(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var image: ImageView
        internal var nameView: TextView
        internal var statusIcon: ImageView
        internal var label: TextView
        internal var mainLayout: TextView

        init {
            image = itemView.findViewById<ImageView>(R.id.ФЩтЪпбФ)
            nameView = itemView.findViewById<TextView>(R.id.кЩЬжЮмбШЕх)
            statusIcon = itemView.findViewById<ImageView>(R.id.СаЗьЦювЪЦХлчк)
            label = itemView.findViewById<TextView>(R.id.ДКС)
            mainLayout = itemView.findViewById<TextView>(R.id.ауяючТДчФыЮЧюхаюР)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


   public interface OnItemClickListener {
        public fun onItemClick(view: View?, position: Int, comic: AssetListData?)
    }
}
