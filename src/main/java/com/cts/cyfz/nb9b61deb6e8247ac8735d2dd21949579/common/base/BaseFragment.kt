/*
 * onAttach keeps the context and onCreateView builds the binding and returns its root.
 * onViewCreated then gets the ViewModel and runs initData, initClick and initObserver in that
 * order. viewModel is not set yet during onCreateView.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Fragment 基类
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mContext: Context
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getViewModelClass(): Class<VM>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not to its view, so when the view is recreated the same
        // ViewModel instance is returned.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initData()
        initClick()
        initObserver()
    }

    open fun initData() {}

    open fun initClick() {}

    open fun initObserver() {}
}
