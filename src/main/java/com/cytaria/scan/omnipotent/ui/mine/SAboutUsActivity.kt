/*
 * About screen. initView sets up the header and back button, and initData fills in the icon, the
 * name and the installed version.
 */
package com.cytaria.scan.omnipotent.ui.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.AppUtils
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil

/**
 * 关于我们: app icon, name and version.
 */
class SAboutUsActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.ac_about_us_scan

    override fun initView(savedInstanceState: Bundle?) {
        ScanStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_about_top))
        ScanStatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // Taken from the application info, so it matches the launcher icon.
        findViewById<ImageView>(R.id.iv_about_logo).setImageDrawable(applicationInfo.loadIcon(packageManager))
        findViewById<TextView>(R.id.tv_about_name).setText(R.string.app_name)
        // For example, a version name of "1.2.0" shows as "V 1.2.0".
        findViewById<TextView>(R.id.tv_about_version).text = "V " + AppUtils.getAppVersionName()
    }
}
