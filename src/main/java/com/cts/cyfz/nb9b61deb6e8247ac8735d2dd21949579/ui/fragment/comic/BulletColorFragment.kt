/*
 * Shows six fixed choices in a six-column grid and passes the tapped position to whatever callback
 * the host has set. initData creates the adapter, fills it with the values 0 to 5 and attaches a
 * click listener. That listener reads itemClickListener when each tap happens, so the host may
 * assign the callback before or after initData. While the callback is null, taps are ignored.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.fragment.comic

import comic.adapter.BulletAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseFragment
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.FragmentBulletColorBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.ads.AdsViewModel
import java.util.ArrayList

class BulletColorFragment : BaseFragment<FragmentBulletColorBinding, BaseViewModel>() {
    /**
     * Receives the position reported by the adapter, which for the six items here ranges from 0 to
     * 5.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    private val adsViewModel: AdsViewModel by lazy { App.provider.getAdsViewModel() }
    var adapter: BulletAdapter?=null
    private val TAG: String= "MedalFragment"
    override fun getViewModelClass(): Class<BaseViewModel> =BaseViewModel::class.java
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentBulletColorBinding
            = FragmentBulletColorBinding.inflate(inflater, container, false)

    override fun initData() {
        adapter = BulletAdapter(mContext)
        // With six spans and six items, all choices fit on a single row.
        val gridLayoutManager = GridLayoutManager(mContext, 6, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        // Each item is just its own index, 0 to 5; what each value is shown as is left to the
        // adapter.
        val items=ArrayList<Int>()
        items.add(0)
        items.add(1)
        items.add(2)
        items.add(3)
        items.add(4)
        items.add(5)
        adapter?.replaceItems(items)
        // Forces a full redraw after the items are replaced, so the grid shows the new list.
        adapter?.notifyDataSetChanged()
        adapter?.setListener(object : BulletAdapter.BulletItemListener{
            override fun onItemClick(view: View?, position: Int) {
                itemClickListener?.invoke(position)
            }

        })


    }

    override fun initObserver() {

    }
}
