/*
 * Writes error-level logs under "ScanLog" or a given tag; a null message is logged as the text
 * "null".
 */
package com.cytaria.scan.omnipotent.util

import android.util.Log

object LogUtils {

    private const val TAG = "ScanLog"

    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    fun eTag(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
