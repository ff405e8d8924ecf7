/*
 * Shows one comic's details. initData attaches the chapter list to its adapter and asks the view
 * model to load the comic given by the "id" extra. initObserver fills the cover, name, author,
 * notice and chapters each time comicDetails emits, and shows each errorState message as a toast.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.ui.activity.comic

import androidx.recyclerview.widget.LinearLayoutManager
import com.cts.cyfz.comic.common.base.BaseActivity
import com.cts.cyfz.comic.common.utils.ToastUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.GlideUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.databinding.ActivityComicDetailsBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.comic.ComicDetailsViewModel
import comic.adapter.ChapterAdapter

/**
 * 漫画详情：封面、书名、作者、简介与章节列表
 */
class ComicDetailsActivity : BaseActivity<ActivityComicDetailsBinding, ComicDetailsViewModel>() {
    private val chapterAdapter by lazy { ChapterAdapter(this) }

    override fun getViewBinding(): ActivityComicDetailsBinding = ActivityComicDetailsBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<ComicDetailsViewModel> = ComicDetailsViewModel::class.java

    override fun initData() {
        binding.chapters.layoutManager = LinearLayoutManager(this)
        binding.chapters.adapter = chapterAdapter
        // A missing "id" or "clickSource" extra is passed on as an empty string, not null.
        viewModel.loadComicDetails(intent.getStringExtra("id") ?: "", intent.getStringExtra("clickSource") ?: "")
    }

    override fun initObserver() {
        viewModel.comicDetails.observe(this) {
            GlideUtil.loadImage(this, it.imgH, binding.cover)
            binding.name.text = it.name
            binding.author.text = it.author
            binding.notice.text = it.notice
            chapterAdapter.updateChapters(it.chapterList)
            // Every row is redrawn on each emission, so a repeated load also refreshes all
            // chapters.
            chapterAdapter.notifyDataSetChanged()
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }
}
