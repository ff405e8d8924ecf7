/*
 * In onCreate, creates the binding from the dialog's own inflater and sets it as the content, then
 * runs initData and initClick. binding exists only after Dialog runs onCreate, on first show or
 * create.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Dialog 基类
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context, theme: Int) : Dialog(context, theme) {

    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        initData()
        initClick()
    }

    open fun initData() {}

    open fun initClick() {}
}
