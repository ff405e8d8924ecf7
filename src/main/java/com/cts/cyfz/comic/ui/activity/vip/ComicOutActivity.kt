/*
 * Shows a titled, vertically scrolling list backed by VipCenterAdapter. The list is filled with
 * five VIPCenterListData items built with their default constructor values, not with data from the
 * view model. initObserver turns view-model error messages into toasts and also observes the
 * loading state.
 */
package com.cts.cyfz.comic.ui.activity.vip

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import app.vip.adapter.VipCenterAdapter
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.comic.common.base.BaseActivity
import com.cts.cyfz.comic.common.base.LoadingState
import com.cts.cyfz.comic.common.utils.ToastUtil
import com.cts.cyfz.app.data.model.remote.VIPCenterListData
import com.cts.cyfz.comic.databinding.ActivityComicOutBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.ads.AdsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.ComicOutViewModel

class ComicOutActivity : BaseActivity<ActivityComicOutBinding, ComicOutViewModel>() {
    private val TAG = "ExclusiveWallActivity"
    /**
     * Taken from the App-wide instance on first access, so nothing is resolved when the activity
     * is constructed.
     */
    private val adsViewModel: AdsViewModel by lazy {
        App.adsViewModel
    }

    private var comicOutAdapter: VipCenterAdapter? = null

    override fun getViewBinding(): ActivityComicOutBinding {
        return ActivityComicOutBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ComicOutViewModel> = ComicOutViewModel::class.java


    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.titleView.text = "漫外福利"
        setupWindowInsetsForTopBar()
        // 初始化 Adapter
        comicOutAdapter = VipCenterAdapter(this)
        // Vertical and not reversed, so rows appear top to bottom in list order.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = comicOutAdapter
        // Five default entries fix the row count at five; what each row shows depends on how the
        // adapter renders default field values.
        val dataList = mutableListOf<VIPCenterListData>()
        dataList.add(VIPCenterListData())
        dataList.add(VIPCenterListData())
        dataList.add(VIPCenterListData())
        dataList.add(VIPCenterListData())
        dataList.add(VIPCenterListData())
        comicOutAdapter?.refreshDataList(dataList)
        // Redraws every row once the adapter holds the new list.
        comicOutAdapter?.notifyDataSetChanged()
    }

    override fun initObserver() {
        // Each error message the view model posts is shown as a toast.
        viewModel.errorState.observe(this)  {
            ToastUtil.showMessage(it)
        }
        viewModel.loadingState.observe(this)  {
            when (it) {
                LoadingState.Loading -> {

                }
                LoadingState.Error -> {

                }
                LoadingState.Success -> {

                }
            }
        }
    }
}
