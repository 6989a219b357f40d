package com.cytaria.scan.omnipotent.config

import com.cytaria.scan.omnipotent.util.ScanMmkvUtil

/**
 * Persistent app flags: agreement accepted and OCR token state.
 */
object ScanAppConfig {

    private const val KEY_AGREE = "isAgreePrivacy"
    private const val KEY_TOKEN = "hasGotToken"

    fun isAgree(): Boolean = ScanMmkvUtil.getBoolean(KEY_AGREE)

    fun saveAgreement(agree: Boolean) = ScanMmkvUtil.set(KEY_AGREE, agree)

    /** Read elsewhere as ScanMmkvUtil.getBoolean("hasGotToken"). */
    var gotToken: Boolean
        get() = ScanMmkvUtil.getBoolean(KEY_TOKEN)
        set(value) = ScanMmkvUtil.set(KEY_TOKEN, value)

    fun hasGotToken(): Boolean = gotToken
}
