/*
 * Displays TeenagerMainData groups, each row holding a name, a "more" area and a nested
 * three-column grid of that group's TeenagerItem entries. Each MainViewHolder creates and owns its
 * own TeenagerItemAdapter. On each bind the group's list is handed to that adapter, which is then
 * refreshed, and its listener is replaced with one that forwards grid taps to the single
 * MainClickListener. Taps on the "more" area pass the group to more.
 */
package app.teenager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cts.cyfz.app.R
import com.cts.cyfz.app.data.model.remote.TeenagerItem
import com.cts.cyfz.app.data.model.remote.TeenagerMainData

class TeenagerMainAdapter(private val mContext: Context): RecyclerView.Adapter<TeenagerMainAdapter.MainViewHolder>() {

    var dataList: List<TeenagerMainData>? = emptyList()
    /**
     * Each holder receives this context, so its nested adapter and grid are built with it rather
     * than with the parent view's context.
     */
    var viewContext: Context = mContext
    private var listener: MainClickListener? = null

    interface MainClickListener {

        // view item、序号、数据源（总）、数据源（明细）
        fun onItemClick(view: View?, position: Int, index: Int, mainData: TeenagerMainData?, item: TeenagerItem?)

        // 点击更多
        fun more(mainData: TeenagerMainData?)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    fun setData(data: List<TeenagerMainData>?) {
        this.dataList = data
    }

    fun setListener(listener: MainClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MainViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val mainData = dataList?.get(position)
        holder.nameView.text = mainData?.name
        holder.innerAdapter?.setData(mainData?.list)
        // Required because TeenagerItemAdapter.setData does not notify, so without this a recycled
        // grid would keep showing the previous group.
        holder.innerAdapter?.notifyDataSetChanged()

        // 点击明细
        holder.innerAdapter?.setListener(object : TeenagerItemAdapter.ItemClickListener {
            override fun onItemClick(view: View?, index: Int, item: TeenagerItem?) {
                // index is the tapped cell's position within the grid, and position is the outer
                // row captured at this bind. listener is read at tap time, so when no listener is
                // set the tap does nothing.
                listener?.onItemClick(view, position, index, mainData, item)
            }
        })

        // 点击更多
        if (listener != null) {
            holder.containerLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener!!.more(mainData)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_teenager_main, parent, false)
        return MainViewHolder(view, viewContext)
    }

    class MainViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(
        itemView
    ) {
        private val context: Context = context
        var nameView: TextView = itemView.findViewById(R.id.tv_name)
        var containerLayout: LinearLayout = itemView.findViewById(R.id.ll_more)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        var innerAdapter: TeenagerItemAdapter? = TeenagerItemAdapter(context)

        init {
            // The grid has three columns, so a group of 7 items fills 3 grid rows.
            val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = innerAdapter
        }
    }
}
