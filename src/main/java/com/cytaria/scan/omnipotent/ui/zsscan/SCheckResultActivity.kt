/*
 * Shows a saved scan result, its image and recognized text, in an editable field, and returns the
 * edited text when the user taps complete. The History arrives through the companion's static
 * mHistoryBean rather than the Intent, so actionStart must set it before initData reads it. That
 * static reference outlives the activity until the next actionStart replaces it. The caller, which
 * started this page for a result, gets RESULT_OK with the extra changeResult only when the text
 * was changed.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.History
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil

class SCheckResultActivity : BaseActivity() {
    companion object {
        var mHistoryBean: History? = null

        /*
         *  开启该页面的入口
         */
        fun actionStart(activity: Activity, requestCode: Int, historyBean: History? = null) {
            mHistoryBean = historyBean
            val intent = Intent(activity, SCheckResultActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_check_result_scan
    }

    override fun initData() {
        if (mHistoryBean != null) {
            // Without an image URL the image view is left as the layout defines it, whereas
            // SDocumentDetailActivity hides it.
            if (mHistoryBean?.imageUrl != null) {
                Glide.with(this)
                        .load(mHistoryBean?.imageUrl)
                        .into(findViewById<ImageView>(R.id.iv_scan_result))
            }
            findViewById<EditText>(R.id.et_scan_content).setText(mHistoryBean?.result)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏适配  状态栏填充
        ScanStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_check_top))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_complete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toSaveHistory()
            }
        })
    }

    //点击完成按钮 返回修改后的结果
    private fun toSaveHistory() {

        // With no History set, tapping complete does nothing and the page stays open.
        if (mHistoryBean != null) {
            // Plain string comparison, for example a result "abc" edited to "abd" returns
            // RESULT_OK with changeResult "abd". Unchanged text just finishes without calling
            // setResult, so the caller gets Android's default RESULT_CANCELED.
            if (mHistoryBean?.result != findViewById<EditText>(R.id.et_scan_content).text.toString()) {
                val intent = Intent()
                intent.putExtra("changeResult", findViewById<EditText>(R.id.et_scan_content).text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                finish()
            }
        }
    }
}
