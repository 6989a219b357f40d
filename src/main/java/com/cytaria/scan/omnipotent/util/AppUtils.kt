package com.cytaria.scan.omnipotent.util

import com.cytaria.scan.omnipotent.app.ScanApplication

object AppUtils {

    /** versionName of this app, "" when it cannot be read. */
    fun getAppVersionName(): String = try {
        val app = ScanApplication.instance
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
