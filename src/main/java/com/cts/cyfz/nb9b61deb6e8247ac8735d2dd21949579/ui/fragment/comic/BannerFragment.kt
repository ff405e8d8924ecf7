/*
 * Shows one comic's banner image and, when tapped, logs a behavior event and opens that comic's
 * detail screen. The comic comes from setComicData, which only stores it, so the data must be set
 * before initData runs for the image to appear. Both initData and the click handler do nothing
 * while no comic is stored. The click handler builds its intent extras from a list of key/value
 * pairs and copies each value according to its runtime type.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.fragment.comic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseFragment
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.constants.BehaviorTrigger
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.app.data.model.remote.ComicData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.ViewBannerBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.comic.ComicDetailsActivity
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.book.BookViewModel
import java.io.Serializable

class BannerFragment
    : BaseFragment<ViewBannerBinding, BookViewModel>() {
    override fun getViewModelClass(): Class<BookViewModel> = BookViewModel::class.java
    // Stays null until setComicData is called; every use goes through a null check, so a missing
    // comic gives a blank, inert banner rather than a crash.
    private var comicData: ComicData?=null
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBannerBinding
            = ViewBannerBinding.inflate(inflater, container, false)
    override fun initClick() {
        super.initClick()
        binding.img.setOnClickListener {
            // The comic is read when the tap happens, not when the listener is attached, so a
            // comic stored after initClick is still used on click.
            comicData?.let {
                // The event is logged before navigation and uses the comic's name, or an empty
                // string when the name is null, so that argument is never null.
                viewModel.behaviorAdd(
                    BehaviorTrigger.COMIC_HOME_BANNER.value,"other",  "userClick",
                    "首页", "点击漫画书","漫画作品-首页-banner",it.name ?: "","首页","")
                // Values are typed Any? so the comic id's actual runtime type picks the matching
                // putExtra overload below.
                val pairs = arrayOf<Pair<String, Any?>>(
                    "id" to it.id,
                    "clickSource" to "轮播","source" to "轮播图"
                )
                val intent = Intent(mContext, ComicDetailsActivity::class.java)
                // Only extras of supported types are put; null values are skipped
                for ((key, value) in pairs) {
                    // Branches are tried in order, so a String or a boxed Int is put as its own
                    // type even though both are also Serializable; a value matching no branch
                    // falls through with no else case and adds no extra.
                    when (value) {
                        is String -> intent.putExtra(key, value)
                        is Int -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        is Double -> intent.putExtra(key, value)
                        is Bundle -> intent.putExtra(key, value)
                        is Serializable -> intent.putExtra(key, value)
                    }
                }
                mContext.startActivity(intent)
            }

        }
    }
    override fun initData() {
        super.initData()

        comicData?.let {
                // The comic's imgW field is the image source loaded into the banner view.
                GlideUtil.loadImage(mContext,it.imgW, binding.img)
        }
    }

    override fun initObserver() {
        super.initObserver()
    }
    // Only stores the comic and does not reload the image, so calling this after initData leaves
    // the old picture until initData runs again.
    fun setComicData(comicData: ComicData){
        this.comicData=comicData

    }

}
