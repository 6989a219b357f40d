/*
 * Displays a saved History's image and recognized text, with a back button as the only action.
 * This activity never calls setResult, even though actionStart launches it with
 * startActivityForResult. As in SCheckResultActivity, the History arrives through the static
 * mHistoryBean, which actionStart sets before launching, rather than through the Intent.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.History
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil

class SDocumentDetailActivity : BaseActivity() {
    companion object {
        var mHistoryBean: History? = null

        /*
         *  开启该页面的入口
         */
        fun actionStart(activity: Activity, requestCode: Int, historyBean: History? = null) {
            mHistoryBean = historyBean
            val intent = Intent(activity, SDocumentDetailActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_doc_detail_scan
    }

    override fun initData() {
        if (mHistoryBean != null) {
            if (mHistoryBean?.imageUrl != null) {
                Glide.with(this)
                        .load(mHistoryBean?.imageUrl)
                        .into(findViewById<ImageView>(R.id.iv_scan_result))
            } else {
                // Hides the image view entirely when the History has no image URL.
                findViewById<ImageView>(R.id.iv_scan_result).visibility = View.GONE
            }
            findViewById<EditText>(R.id.et_scan_content).setText(mHistoryBean?.result)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏适配  状态栏填充
        ScanStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_check_top))
        // Passes true to darkMode, a call SCheckResultActivity does not make.
        ScanStatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

    }
}
