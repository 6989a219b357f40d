package com.cytaria.scan.omnipotent.ui.base

import android.os.Bundle
import android.view.View
import com.cytaria.scan.omnipotent.vm.base.BaseViewModel

/**
 * BaseFragment with a view model: it is created and observed once the view exists.
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = initVM()
        startObserve()
    }
}
