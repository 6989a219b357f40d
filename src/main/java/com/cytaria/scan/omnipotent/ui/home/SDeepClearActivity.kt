/*
 * Runs a timed deep-clean screen that hands off to SFinishActivity with from_statu 1. initView
 * logs an event, plays the Lottie animation and counts NumberAnimTextViewScan up to ScanDao's
 * deepSize in GB over 3000 ms. When the count ends, it either loads a LuckSource and waits for it
 * to close, or moves on at once. The time that initData saves under deepscan_time sends a repeat
 * visit within five minutes straight to the result page.
 */
package com.cytaria.scan.omnipotent.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.airbnb.lottie.LottieAnimationView
import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.config.ScanDao
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.SPUtils
import com.cytaria.scan.omnipotent.view.NumberAnimTextViewScan
import com.umeng.analytics.MobclickAgent

import java.util.Date

/**
 * 深度清理
 */
class SDeepClearActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.ac_deep_clear_scan
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this,"qnsmzs_deepclear")
        findViewById<LottieAnimationView>(R.id.lottie_clean).playAnimation()
        // This is milliseconds since the epoch, compared with the saved run time. 5*60*1000 is
        // 300000 ms, so a run saved 120000 ms ago goes straight to the result.
        val time = Date().time
        val saveTime = SPUtils.getInstance().getLong("deepscan_time")
        // 5分钟内已清理过，直接进入结果页
        if(time - saveTime < 5*60*1000){
            val intent = Intent(this,SFinishActivity::class.java)
            intent.putExtra("from_statu",1)
            startActivity(intent)
            finish()
        }
        findViewById<NumberAnimTextViewScan>(R.id.natv).setDuration(3000)
        // The finish() call above marks the activity as finishing, so this check stops a skipped
        // visit from starting the count.
        if (!isFinishing) {
            findViewById<NumberAnimTextViewScan>(R.id.natv).setNumberString(
                ScanDao.getInstance().deepSize.toString(), "0")
            findViewById<NumberAnimTextViewScan>(R.id.natv).setPostfixString("GB")
            findViewById<NumberAnimTextViewScan>(R.id.natv).setOnEndLisenter(object: NumberAnimTextViewScan.OnEndLisenter{
                override fun onEndListener() {
                    // LuckSource is loaded only when both YSky flags are true. Otherwise the
                    // result page opens right away with the same extra.
                    if (YSky.getYIsShow() && YSky.isYTagApp()) {
                        LuckSource.Builder(
                            this@SDeepClearActivity,
                            YSky.findXBeanByPositionId(
                                YSky.decode(
                                    YSky.XT_FULLVIDEO
                                )
                            )
                        ).setPreload(true)
                            .setYResultCallBack(object : YResultCallBack {
                                override fun onSuccess() {

                                }

                                // The result page opens only from onClose, so the user stays here
                                // until the LuckSource is dismissed.
                                override fun onClose() {
                                    val intent = Intent(this@SDeepClearActivity,SFinishActivity::class.java)
                                    intent.putExtra("from_statu",1)
                                    startActivity(intent)
                                    finish()
                                }
                            })
                            .builder().load()
                    } else {
                        val intent = Intent(this@SDeepClearActivity,SFinishActivity::class.java)
                        intent.putExtra("from_statu",1)
                        startActivity(intent)
                        finish()
                    }
                }
            })
        }
    }


    // 清理过程中屏蔽返回键
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning true consumes every back key event, so the back key cannot leave the screen
        // during the count.
        if(event.keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initData() {
        // Stores the current time as the last deep-scan run, which the five-minute check in
        // initView reads.
        SPUtils.getInstance().put("deepscan_time",Date().time)
    }
}
