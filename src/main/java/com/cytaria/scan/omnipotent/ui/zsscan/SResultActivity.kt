/*
 * Displays text from a recognition or a QR scan, saves it as a history entry and offers copy,
 * export, edit and share actions. Callers use actionStart, which puts the type, image path and
 * text into companion fields before launching, so the page reads its input from that shared state;
 * only the type also travels as an intent extra. initData takes the next id from an MMKV counter
 * and inserts a History row. The edit page returns changed text through onActivityResult, which
 * updates the same row.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.baidu.ocr.ui.util.PermissionWarningDialog
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.History
import com.cytaria.scan.omnipotent.bean.ScanBean
import com.cytaria.scan.omnipotent.dialog.DocumentExportDialog
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.LogUtils
import com.cytaria.scan.omnipotent.util.RxUtilsScan
import com.cytaria.scan.omnipotent.util.ScanDateUtil
import com.cytaria.scan.omnipotent.util.ScanMmkvUtil
import com.cytaria.scan.omnipotent.util.ScanResultUtils
import com.cytaria.scan.omnipotent.util.ScanStatusBarUtil
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Calendar

class SResultActivity : BaseActivity() {

    /**
     * Id of the History row inserted by initData; it also names the text file that sharing looks
     * for.
     */
    private var historyId = 0
    /**
     * Set by the export dialog's answer, and sharing goes ahead only while it is true.
     */
    private var isDC = false
    private val REQUEST_CODE_CHANGE_RESULT = 200

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // requestEach emits a separate result for each of the two storage permissions, and accept
        // runs once per result.
        RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Consumer<Permission> {
            override fun accept(permission: Permission) {
                if (permission.granted) {
                    val dialog = DocumentExportDialog(this@SResultActivity, historyId, mResult)
                    dialog.setOnSelectButtonListener(object : DocumentExportDialog.OnSelectButtonListener {
                        override fun sure(isSure: Boolean) {
                            // A cancelled export sets isDC back to false, so sharing is refused
                            // afterwards even if an earlier export was confirmed.
                            isDC = isSure
                            if (isDC) {
                                Toast.makeText(application, "导出成功!", Toast.LENGTH_SHORT).show()
                            }
                        }

                    })
                    dialog.show()
                } else {
                    PermissionWarningDialog(this@SResultActivity).show()
                }
            }

        })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_scan_result_scan
    }

    override fun initView(savedInstanceState: Bundle?) {
        ScanStatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_scan_top))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Defaults to 1 when the extra is absent; any value other than 1 shows the QR-scan title.
        val type = intent.getIntExtra("type", 1)
        findViewById<TextView>(R.id.title_re).text = if (type == 1) "文字识别" else "二维码扫描"

        RxUtilsScan.doubleClick(findViewById(R.id.ll_scan_1), object : RxUtilsScan.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@SResultActivity, "qnsmzs_copy")
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the current mResult, which includes any edit applied by onActivityResult.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mResult))
                Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
            }

        })

        RxUtilsScan.doubleClick(findViewById(R.id.ll_scan_2), object : RxUtilsScan.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@SResultActivity, "qnsmzs_dc")
                checkAndRequestPermission()
            }
        })

        RxUtilsScan.doubleClick(findViewById(R.id.iv_jd), object : RxUtilsScan.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@SResultActivity, "qnsmzs_jd")
                // Sends historyBean from initData to the edit page; its reply comes back in
                // onActivityResult under REQUEST_CODE_CHANGE_RESULT.
                SCheckResultActivity.actionStart(
                    this@SResultActivity,
                    REQUEST_CODE_CHANGE_RESULT,
                    historyBean
                )
            }
        })

        RxUtilsScan.doubleClick(findViewById(R.id.iv_share), object : RxUtilsScan.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@SResultActivity, "qnsmzs_share")
                if (isDC) {
                    // The file name is built from the history id, a dash, the app name and .txt;
                    // for id 7 and app name Scan it is 7-Scan.txt in filesDir.
                    val convertedFile = File(
                        filesDir, historyId.toString() + "-" + resources.getString(
                            R.string.app_name
                        ) + ".txt"
                    )
                    ShareFile.openFileByApp(this@SResultActivity, convertedFile)
                } else {
                    Toast.makeText(application, "请先导出指定格式，再分享!", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_scan_content).text = mResult
        // Type 1 shows the edit icon and type 2 hides it, while any other value leaves the
        // layout's default.
        when (mType) {
            1 -> {
                findViewById<ImageView>(R.id.iv_jd).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_jd).visibility = View.GONE
            }
        }

        // Reads the last used id and saves the incremented value, so a stored 6 gives this entry
        // id 7 and leaves 7 as the base for the next one.
        historyId = ScanMmkvUtil.getInt("history_id") + 1
        ScanMmkvUtil.set("history_id", historyId)

        // Both types build the same History entry, while any other type inserts nothing and leaves
        // historyBean null.
        when (mType) {
            1 -> {
                historyBean = History()
                historyBean?.id = historyId
                historyBean?.imageUrl = mImageUrl
                historyBean?.isSelected = false
                historyBean?.result = mResult
                historyBean?.time = ScanDateUtil.dateToStr(Calendar.getInstance().time,"yyyy/MM/dd HH:mm")
                ScanResultUtils.insertHistory(historyBean!!)
            }
            2 -> {
                historyBean = History()
                historyBean?.id = historyId
                historyBean?.imageUrl = mImageUrl
                historyBean?.isSelected = false
                historyBean?.result = mResult
                historyBean?.time = ScanDateUtil.dateToStr(Calendar.getInstance().time,"yyyy/MM/dd HH:mm")
                ScanResultUtils.insertHistory(historyBean!!)
            }
        }
    }

    /**
     * The entry inserted by initData, whose result text onActivityResult later changes in place.
     */
    var historyBean: History? = null

    /**
     * @param type 1:识别，2：扫描
     * @param url 拍照返回的文件位置
     * @param result 扫描结果
     */
    companion object {
        /**
         * These companion fields outlive any single page and are overwritten by each actionStart
         * call, so the page shows what the latest call stored.
         */
        private var mType = 0
        var mResult: String? = null
        var mImageUrl: String? = null

        /**
         * For type 1 each line of scanResult gets a trailing newline, so words A and B give
         * "A\nB\n", and the caller is finished. A null or empty list keeps the previous mResult.
         * Type 2 keeps the caller open, and any other type starts nothing.
         */
        fun actionStart(activity: Activity, type: Int, url: String? = null, result: String? = null, scanResult: List<ScanBean.WordsResultBean>? = null) {
            this.mType = type
            this.mImageUrl = url
            val intent = Intent(activity, SResultActivity::class.java)
            intent.putExtra("type", mType)
            when(type) {
                1 -> {
                    if (scanResult != null && scanResult.isNotEmpty()) {
                        var res = ""
                        for (bean in scanResult) {
                            res += bean.words + "\n"
                        }
                        mResult = res
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
                2 -> {
                    mResult = result
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply with data is used, and its changeResult text replaces mResult,
        // the shown text and the stored history row.
        if (requestCode == REQUEST_CODE_CHANGE_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                mResult = data.getStringExtra("changeResult")
                LogUtils.e("edit result $mResult")
                historyBean?.result = mResult
                findViewById<TextView>(R.id.tv_scan_content).text = historyBean?.result
                ScanResultUtils.updateHistory(historyBean!!)
            }
        }
    }
}
