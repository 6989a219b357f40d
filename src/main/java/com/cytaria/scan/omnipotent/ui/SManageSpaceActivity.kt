/*
 * Shows the ac_manage_space_scan layout. Its view and data setup are empty, so the screen displays
 * only that static layout.
 */
package com.cytaria.scan.omnipotent.ui

import android.os.Bundle

import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.base.BaseActivity

class SManageSpaceActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_manage_space_scan
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }
}
