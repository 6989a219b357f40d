/*
 * Shows a captured scan while text recognition runs, then passes the recognised lines to the
 * result page. initData shrinks the saved capture into a cache file for display, shows a loading
 * animation and starts a 50-second timeout that closes the page. It then sends the saved file to
 * SRecognizeService.recGeneralBasic. The listener parses the JSON reply into ScanBean. A non-empty
 * words_result opens SResultActivity with type 1, while an empty result or an exception shows a
 * toast and finishes the page.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.baidu.ocr.sdk.utils.ImageUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.bean.ScanBean
import com.cytaria.scan.omnipotent.ui.base.BaseActivity
import com.cytaria.scan.omnipotent.util.LogUtils
import java.io.File

/**
 * Describe:  识别
 */
class SRecognizeActivity : BaseActivity() {
    private val handler = Handler(Looper.getMainLooper())

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        val absolutePath = SFileUtil.getSaveFile(this).absolutePath
        // The millisecond timestamp gives each capture its own cache file name, and this copy's
        // path is what SResultActivity later receives as the image.
        val image = File(cacheDir, System.currentTimeMillis().toString())
        // Scales the capture to fit within 1280 by 1280 for display, while recognition below still
        // reads the full-size file at absolutePath.
        ImageUtil.resize(absolutePath, image.absolutePath, 1280, 1280)

        Glide.with(this)
            .load(image)
            .into(findViewById<ImageView>(R.id.iv_scan_result));

        val animationView = findViewById<LottieAnimationView>(R.id.animationView)
        animationView.visibility = View.VISIBLE

        // 超时未识别完成则结束页面
        val handler = Handler()
        // This callback is never removed, so after a successful hand-off it still fires but does
        // nothing, because the page is already finishing.
        handler.postDelayed({
            if (!isFinishing) {
                Toast.makeText(this, "识别超时，请重新扫描！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }, 50000)

        SRecognizeService.recGeneralBasic(this, absolutePath, object : SRecognizeService.ServiceListener {
            override fun onResult(result: String) {
                try {
                    LogUtils.e(
                        "scan result $result -- image${image.absolutePath}"
                    )
                    // A reply that Gson cannot turn into a non-null ScanBean throws here and is
                    // handled by the catch branch as a failed recognition.
                    val type = object : TypeToken<ScanBean?>() {}.type
                    val scanBean: ScanBean = Gson().fromJson(result, type)
                    if (scanBean.words_result != null && scanBean.words_result!!.isNotEmpty()) {
                        if (!isFinishing) {
                            // The animation stays visible for 2 s more. Opening the result page
                            // with type 1 then finishes this activity; a page left or timed out
                            // by then opens nothing.
                            handler.postDelayed({
                                if (isFinishing) return@postDelayed
                                val animationView = findViewById<LottieAnimationView>(R.id.animationView)
                                animationView.visibility = View.GONE
                                SResultActivity.actionStart(
                                    this@SRecognizeActivity,
                                    1,
                                    image.absolutePath,
                                    scanResult = scanBean.words_result
                                )
                            }, 2000)
                        }
                    } else {
                        if (!isFinishing) {
                            Toast.makeText(this@SRecognizeActivity, "识别结果为空，请重新扫描！", Toast.LENGTH_SHORT)
                                .show()
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    if (!isFinishing) {
                        Toast.makeText(this@SRecognizeActivity, "识别异常，请重新扫描！", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        })

    }

    override fun setLayoutId(): Int {
        return R.layout.ac_recognize_scan
    }
}
