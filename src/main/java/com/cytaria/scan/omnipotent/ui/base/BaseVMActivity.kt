package com.cytaria.scan.omnipotent.ui.base

import android.os.Bundle
import com.cytaria.scan.omnipotent.vm.base.BaseViewModel

/**
 * BaseActivity with a view model: it is created and observed before initView runs.
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun initActivity(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.initActivity(savedInstanceState)
    }
}
