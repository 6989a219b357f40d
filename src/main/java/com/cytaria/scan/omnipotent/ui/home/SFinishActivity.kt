/*
 * Shows the result page that the deep-clean screen opens, titled 一键清理 with its top bar padded by
 * ScanStatusBarUtil. When both YSky flags are true, it loads the LuckSource for YSky.XT_NATIVE
 * into fl_result_container. The back arrow and the back key both just finish the activity.
 */
package com.cytaria.scan.omnipotent.ui.home

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.talrevo.base.YSky
import com.talrevo.luck.na_and_vi.LuckSource
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil

class SFinishActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.ac_finish_scan

    override fun initView(savedInstanceState: Bundle?) {
        ScanStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_com_title))
        ScanStatusBarUtil.darkMode(this, false)
        findViewById<TextView>(R.id.tv_common_title).text = "一键清理"
        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener {
            finish()
        }
        if(YSky.getYIsShow() && YSky.isYTagApp()){
            LuckSource.Builder(this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE)))
                .setViewGroup(findViewById<FrameLayout>(R.id.fl_result_container))
                .setPreload(true)
                .builder().load()
        }
    }

    override fun initData() {
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Finishing here and returning true handles the back key in this activity instead of
        // passing it on to the default dispatch.
        if(event.keyCode == KeyEvent.KEYCODE_BACK){
            finish()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
