/*
 * Asks the application's ConnectivityManager; a null active network counts as offline.
 */
package com.cytaria.scan.omnipotent.util

import android.content.Context
import android.net.ConnectivityManager
import com.cytaria.scan.omnipotent.app.ScanApplication

/**
 * True when the active network is connected.
 */
fun isInternetAvailable(): Boolean {
    val cm = ScanApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.activeNetworkInfo?.isConnected == true
}
