/*
 * Initializes the Baidu OCR SDK by fetching an access token with an API key and secret key pair.
 * The outcome goes to two places: the shared ScanAppConfig.gotToken flag and an optional
 * InitListener callback. On failure, two specific error codes also show a short Toast through
 * toToast, while any other code is only logged.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.cytaria.scan.omnipotent.config.ScanAppConfig

object OcrUtil {

    /**
     * Shows the Toast on the main thread, so it works from a thread without a looper and does not
     * block the calling one.
     */
    private fun toToast(context: Context, tip: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show()
        }
    }

    interface InitListener {
        /**
         * success is nullable in the signature, but initOcr only ever passes true or false.
         */
        fun onResult(success: Boolean?)
    }

    fun initOcr(context: Context, listener: InitListener? = null) {
        val accessToken = "YOUR_API_KEY"
        val secretToken = "YOUR_SECRET_KEY"
        OCR.getInstance(context).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                // 调用成功，返回AccessToken对象
                Log.e("AK，SK方式获取token成功", "信息")
                // The flag is set before the listener runs, so a listener that reads
                // ScanAppConfig.gotToken sees the new value.
                ScanAppConfig.gotToken = true
                listener?.onResult(true)
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                // 调用失败，返回OCRError对象
                Log.e("AK，SK方式获取token失败", error.message.toString())
                // Codes without a branch get no Toast, but the flag and listener below still
                // report failure.
                when (error.errorCode) {
                    283504 -> {
                        toToast(context, "请检查网络是否连接!")
                    }
                    283602 -> {
                        toToast(context, "请确保不要改变设备的本地时间!")
                    }
                }
                ScanAppConfig.gotToken = false
                listener?.onResult(false)
            }
        }, context, accessToken, secretToken)
    }
}
