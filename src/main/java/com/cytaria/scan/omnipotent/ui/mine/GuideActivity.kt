/*
 * Explains how to enable a permission, then opens this app's system details page and closes
 * itself.
 */
package com.cytaria.scan.omnipotent.ui.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil

/**
 * Tells the user how to turn a permission on and opens the app's details settings page.
 */
class GuideActivity : BaseActivity() {

    companion object {
        /** Starts the guide in a new task. */
        fun startActivityNoF(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, for example
            // the application.
            context.startActivity(Intent(context, GuideActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    override fun setLayoutId(): Int = R.layout.ac_guide_scan

    override fun initView(savedInstanceState: Bundle?) {
        ScanStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_guide_top))
        ScanStatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_go_setting).setOnClickListener {
            // The "package:" URI picks this app's own details page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            startActivity(intent)
            // Finishing here means that coming back from settings returns to the screen before the
            // guide.
            finish()
        }
    }

    override fun initData() {
    }
}
