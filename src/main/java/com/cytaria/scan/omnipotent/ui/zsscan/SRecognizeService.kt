/*
 * Sends one image file to the OCR SDK for general text recognition, with text direction detection
 * on. A single string comes back through ServiceListener: the raw JSON reply on success, or the
 * error message on failure, and both arrive through the same onResult.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import java.io.File

/**
 * General text recognition of an image file; the JSON reply (or the error text) comes back on the
 * main thread.
 */
object SRecognizeService {

    interface ServiceListener {
        fun onResult(result: String)
    }

    fun recGeneralBasic(context: Context, filePath: String, listener: ServiceListener) {
        // Posting through a main-looper handler runs the listener on the main thread, whatever
        // thread the SDK calls back on.
        val handler = Handler(Looper.getMainLooper())
        val params = GeneralBasicParams()
        params.setDetectDirection(true)
        params.setImageFile(File(filePath))
        OCR.getInstance(context).recognizeGeneralBasic(params, object : OnResultListener<GeneralResult> {
            override fun onResult(result: GeneralResult) {
                val json = result.jsonRes
                handler.post { listener.onResult(json) }
            }

            override fun onError(error: OCRError) {
                // If the error has no message, toString turns the null into the text "null".
                val message = error.message.toString()
                handler.post { listener.onResult(message) }
            }
        })
    }
}
