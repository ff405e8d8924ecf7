/*
 * Lists the user's background-wall assets and lets the user switch which one is in use. initData
 * requests the assets with type "4", and the assetList observer loads them into the adapter and
 * records the in-use index. Tapping an owned, unused item saves its position, logs a behavior
 * event and asks the view model to apply it. A true useResult then moves the in-use flag locally
 * from the old index to the new one.
 */
package com.cts.cyfz.comic.ui.activity.vip

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.vip.adapter.ExclusiveWallAdapter
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.comic.common.base.BaseActivity
import com.cts.cyfz.comic.common.base.LoadingState
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.constants.BehaviorTrigger
import com.cts.cyfz.comic.common.utils.ToastUtil
import com.cts.cyfz.app.data.model.remote.AssetListData
import com.cts.cyfz.comic.databinding.ActivityExclusiveWallBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.ads.AdsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.vip.ExclusiveWallViewModel

class ExclusiveWallActivity : BaseActivity<ActivityExclusiveWallBinding, ExclusiveWallViewModel>() {
    private val TAG = "ExclusiveWallActivity"
    private val adsViewModel: AdsViewModel by lazy {
        App.adsViewModel
    }

    private var wallAdapter: ExclusiveWallAdapter? = null
    /**
     * Index of the item whose useDress is 1; it stays 0 if the loaded list has no such item.
     */
    private var currentPosition = 0
    /**
     * Position of the last item the user asked to use, read only when useResult reports success.
     */
    private var willPosition = 0

    override fun getViewBinding(): ActivityExclusiveWallBinding {
        return ActivityExclusiveWallBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ExclusiveWallViewModel> = ExclusiveWallViewModel::class.java


    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.titleBar.titleText.text = "专属背景墙"
        wallAdapter = ExclusiveWallAdapter(this@ExclusiveWallActivity)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = wallAdapter
        wallAdapter?.setOnItemClickListener(object: ExclusiveWallAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, data: AssetListData?) {
                // A null item passes neither check and is ignored; an owned item already in use
                // (useDress 1) also does nothing.
                if(data?.unlock == 0){
                    ToastUtil.showMessage("您还未拥有该装扮哦~")
                    return
                }
                if(data?.unlock == 1 && data?.useDress == 0){
                    willPosition = position
                    viewModel.behaviorAdd(BehaviorTrigger.COMIC_CHANGE_WALL_CLICK.value, "other", "userClick", "背景墙页", "选择背景墙", "漫画产品-专属背景墙查看更多-点击", "使用装扮-[${data.assetName}]", "背景墙页", "")
                    viewModel.useToAsset(App.appState.user.id, "1", data.userAssetId.toString(), "4")
                }
            }
        })
        // The same "4" type is passed to useToAsset; the results arrive through the assetList
        // observer.
        viewModel.assetList(App.appState.user.id, "4")
    }


    override fun initObserver() {
        viewModel.assetList.observe(this)  {
            wallAdapter?.refreshDataList(it)
            // If several items have useDress 1, the last index wins: flags [0,1,0] give
            // currentPosition 1, and a null list leaves it unchanged.
            it?.forEachIndexed { index, data ->
                if(data.useDress == 1){
                    currentPosition = index
                }
            }
            wallAdapter?.notifyDataSetChanged()
        }

        viewModel.useResult.observe(this)  {
            // Updates the flags in place instead of reloading. With current 1 and will 3, item 1
            // becomes 0, item 3 becomes 1 and current becomes 3; a false result changes nothing.
            if(it){
                wallAdapter?.dataList?.get(currentPosition)?.useDress = 0
                wallAdapter?.dataList?.get(willPosition)?.useDress = 1
                currentPosition = willPosition
                wallAdapter?.notifyDataSetChanged()
            }
        }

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

    override fun onPause() {
        // onPause also runs when another screen covers this one, so the close event can be logged
        // more than once per visit.
        super.onPause()
        viewModel.behaviorAdd(BehaviorTrigger.COMIC_WALL_CLOSE.value, "other", "userClose", "背景墙页", "退出背景墙", "漫画产品-专属背景墙详情页-退出页面", "", "背景墙页", "")
    }
}
