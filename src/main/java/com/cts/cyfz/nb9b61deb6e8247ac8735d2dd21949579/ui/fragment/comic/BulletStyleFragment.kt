/*
 * Shows six fixed choices in a three-column grid and passes the tapped position to the callback
 * set by the host. initData builds the adapter, gives it the values 0 to 5 and then registers a
 * click listener. That listener forwards each tap through itemClickListener, which it reads at tap
 * time, so the callback can be set at any point. A null callback means taps have no effect.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.fragment.comic

import comic.adapter.ChipAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseFragment
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.FragmentBulletStyleBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.ads.AdsViewModel
import java.util.ArrayList

class BulletStyleFragment : BaseFragment<FragmentBulletStyleBinding, BaseViewModel>() {
    /**
     * Called with the adapter's clicked position, which is 0 to 5 for the items loaded here.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    private val adsViewModel: AdsViewModel by lazy { App.provider.getAdsViewModel() }
    var adapter: ChipAdapter?=null
    private val TAG: String= "MedalFragment"
    override fun getViewModelClass(): Class<BaseViewModel> =BaseViewModel::class.java
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentBulletStyleBinding
            = FragmentBulletStyleBinding.inflate(inflater, container, false)

    override fun initData() {
        adapter = ChipAdapter(mContext)
        // Three spans with six items lays the choices out as two rows of three.
        val gridLayoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter

        // The items are plain indices 0 to 5; turning them into visible choices is up to the
        // adapter.
        val items=ArrayList<Int>()
        items.add(0)
        items.add(1)
        items.add(2)
        items.add(3)
        items.add(4)
        items.add(5)
        adapter?.updateItems(items)
        // Refreshes the whole list so the grid shows the items just passed to updateItems.
        adapter?.notifyDataSetChanged()
        adapter?.setOnItemClickListener(object : ChipAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                itemClickListener?.invoke(position)
            }
        })



    }

    override fun initObserver() {

    }
}
