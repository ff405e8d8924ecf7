/*
 * Home screen that makes sure a device login exists, loads the user and product-source info,
 * reports the app opening, and requests the banner and waterfall data through ComicLabelViewModel.
 * initData wires both RecyclerViews and the item click, then runs every network step in order
 * inside one launchRequest block. Results arrive through the LiveData observers set in
 * initObserver, which rebuild the banner pager and refresh the two lists. The companion flag goVip
 * is read once per initData to decide whether the member price list is also loaded.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ad.AdDataHolder
import adapter.VipCenterListAdapter
import com.cts.cyfz.app.common.DeviceIDManager
import com.cts.cyfz.app.common.utils.DeviceUtil
import com.cts.cyfz.app.common.utils.SpUtil
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.comic.common.base.BaseActivity
import com.cts.cyfz.comic.common.utils.ToastUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.ActivityMainBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.comic.ComicDetailsActivity
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.fragment.comic.BannerFragment
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicLabelViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine.VipCenterViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.system.SystemViewModel
import comic.adapter.ComicContentAdapter
import comic.adapter.FragmentPageAdapter

/**
 * 启动页与首页：设备登录，然后显示轮播图和瀑布流第一页；goVip 时显示会员价格列表
 */
class MainActivity : BaseActivity<ActivityMainBinding, ComicLabelViewModel>() {
    /**
     * The adapters are created on first use and live as long as this activity, so observers update
     * the same instances the lists were given in initData.
     */
    private val comicAdapter by lazy { ComicContentAdapter(this) }
    private val vipAdapter by lazy { VipCenterListAdapter(this) }
    /**
     * ViewModelProvider(this) scopes both view models to this activity, so they survive
     * configuration changes; lazy delays creating them until first use.
     */
    private val systemViewModel by lazy { ViewModelProvider(this)[SystemViewModel::class.java] }
    private val vipCenterViewModel by lazy { ViewModelProvider(this)[VipCenterViewModel::class.java] }

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<ComicLabelViewModel> = ComicLabelViewModel::class.java

    override fun initData() {
        binding.comicList.layoutManager = LinearLayoutManager(this)
        binding.comicList.adapter = comicAdapter
        binding.vipList.layoutManager = LinearLayoutManager(this)
        binding.vipList.adapter = vipAdapter
        // Each click opens ComicDetailsActivity with the comic id and two fixed source strings; a
        // null data item gives a null id extra.
        comicAdapter.listener = object : ComicContentAdapter.ClickListener {
            override fun onItemClick(view: View, position: Int, data: ComicData?) {
                startActivity(Intent(this@MainActivity, ComicDetailsActivity::class.java)
                    .putExtra("id", data?.id).putExtra("clickSource", "首页").putExtra("source", "瀑布流"))
            }
        }
        // The flag is copied and cleared before the request starts, so setting goVip once shows
        // the price list for one initData only, even if the request later fails.
        val showVip = goVip
        goVip = false
        viewModel.launchRequest({
            val userRepository = UserRepository()
            // Login runs only when no token is stored; an existing token is reused and not
            // rechecked here.
            if (SpUtil.getString(this, "TOKEN").isEmpty()) {
                val login = userRepository.loginByIdentity(
                    DeviceIDManager.getOaid() ?: "", DeviceIDManager.umid ?: "", DeviceUtil.getDeviceId(this)
                )
                // A null token is stored as an empty string, so the next start will log in again.
                SpUtil.putString(this, "TOKEN", login.token ?: "")
            }
            // Each call starts only after the previous one returns; an exception from any of them
            // skips the rest of the block, including the banner and list requests.
            App.appState.user = userRepository.findUserInfo()
            AdDataHolder.setProductSourceInfo(userRepository.fetchProductSourceInfo())
            systemViewModel.openApp()
            viewModel.getHomeRotatingData("1")
            viewModel.getHomeWaterfallFlow("1", "1", "10")
            // showVip is the local copy, so clearing goVip above does not affect this check.
            if (showVip) vipCenterViewModel.loadMemberPriceList()
        })
    }

    override fun initObserver() {
        viewModel.getComicList().observe(this) { list ->
            val fragments = list.map { BannerFragment().apply { setComicData(it) } }
            // Each emission builds a new FragmentPageAdapter with one BannerFragment per item and
            // replaces the old adapter; an empty list leaves the pager with no pages.
            binding.banner.adapter = FragmentPageAdapter(supportFragmentManager, lifecycle, fragments)
        }
        viewModel.getTotalList().observe(this) {
            comicAdapter.setData(it.list)
            // The whole list is redrawn, since no item-level change is reported.
            comicAdapter.notifyDataSetChanged()
        }
        vipCenterViewModel.vipCenterList.observe(this) {
            vipAdapter.updateData(it)
            vipAdapter.notifyDataSetChanged()
        }
        // Any error message posted to errorState, including failures from the launchRequest block,
        // is shown as a toast.
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }

    /**
     * The companion's state is process-wide, so goVip outlives any one activity instance and is
     * cleared only by initData.
     */
    companion object {
        /** 置位后，下次打开首页时显示会员价格列表 */
        var goVip = false
    }
}
