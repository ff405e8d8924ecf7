/*
 * Shows a list of VideoPlayData episodes as RecyclerView rows. Each row shows the episode name, a
 * VIP tag only when vip is true, and a highlighted background and mark when it is the selected
 * row. Selection is driven by three public fields that callers set: selectedPosition, currentGroup
 * and selectedGroup. setData only swaps the list and calls no notify method, so callers must
 * notify the adapter themselves after changing data or selection.
 */
package app.video.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.R
import com.cts.cyfz.app.data.model.remote.VideoPlayData

// 视频播放列表
public class VideoEpisodeAdapter(val context: Context) : RecyclerView.Adapter<VideoEpisodeAdapter.ViewHolder>() {
    /**
     * Null until setData is called; getItemCount then reports 0 rows.
     */
    var episodes: List<VideoPlayData>? = null
    /**
     * Adapter position of the chosen row; changing it does not redraw rows until they are rebound.
     */
    var selectedPosition:Int = 0
    var currentGroup:Int = 0
    /**
     * Starts at -1, so no row is highlighted while currentGroup keeps its default 0 until
     * selectedGroup is set to match it.
     */
    var selectedGroup:Int = - 1
    var listener: OnItemClickListener? = null

    /**
     * Receives the clicked row view and the position captured when that row was last bound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show up only on rebind.
     */
    fun setData(dataBean: List<VideoPlayData>) {
        episodes = dataBean
    }

    override fun getItemCount(): Int {
        return if (episodes != null) episodes!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.ЪЙъхпрФт, parent, false);
        return ViewHolder(view,viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Holds null only when episodes is null, which also leaves the name empty and the VIP tag
        // hidden.
        var data = if (episodes != null) episodes!![position] else null
        Log.e("VideoDetailsActivity","onBindViewHolder" + data?.vip);

        if (data!=null){
            // Comparing with true hides the tag for both false and null vip.
            if (data.vip == true){
                holder.vipTag.setVisibility(View.VISIBLE);
            }else{
                holder.vipTag.setVisibility(View.GONE);
            }
        }else{
            holder.vipTag.setVisibility(View.GONE);
        }

        holder.label.setText(if (data != null) data.name else null)
        // A row is highlighted only when it is at the selected position and selectedGroup equals
        // currentGroup.
        if (selectedPosition == position && selectedGroup == currentGroup){
            holder.label.setBackgroundResource(R.drawable.ЦНцШЪЬИбериЬВгтТ);
            holder.label.setTextColor(context.getResources().getColor(R.color.ЁМевцЫНсУЯЬЁёъ));
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else{
            holder.label.setBackgroundResource(R.drawable.фКхУнЩлъЦ);
            holder.label.setTextColor(context.getResources().getColor(R.color.йЮхЮщСёячрщсзхХгк));
            holder.selectedMark.setVisibility(View.GONE);
        }
        // The click handler captures this bind's position; rows bound while listener is null get no
        // handler.
        if (listener != null) {
            holder.itemView.setOnClickListener{
                // Uses the bind-time position, which can differ from the current one if items move
                // without a rebind.
                listener!!.onItemClick(it,position);
            }
        }
    }


    class ViewHolder(itemView : View,position: Int) : RecyclerView.ViewHolder(itemView){
        var label: TextView = itemView.findViewById(R.id.кЩЬжЮмбШЕх)
        var selectedMark: ImageView = itemView.findViewById(R.id.ЫЧТМсвецвЯх)
        var cover: ImageView? = null
        var vipTag: TextView = itemView.findViewById(R.id.ёЬуыдюБЫБрЯ);

    }
}
