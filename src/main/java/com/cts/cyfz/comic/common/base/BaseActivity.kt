/*
 * In onCreate, builds the binding, sets its root as the content, gets the ViewModel scoped to this
 * activity, then calls initData and initObserver in that order. binding and viewModel are
 * lateinit, so reading them before onCreate throws.
 */
package com.cts.cyfz.comic.common.base

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel

/**
 * Activity 基类
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : FragmentActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun getViewBinding(): VB

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initData()
        initObserver()
    }

    open fun initData() {}

    open fun initObserver() {}

    /**
     * 把状态栏高度设为根布局的顶部内边距
     */
    fun setupWindowInsetsForTopBar() {
        // Only the top padding changes. The insets are returned as they are, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            insets
        }
    }
}
