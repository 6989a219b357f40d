/*
 * Reads the channel from the package manager on every call; nothing is cached.
 */
package com.cytaria.scan.omnipotent.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Channel name from the manifest meta-data "UMENG_CHANNEL", "official" when absent.
 */
object ScanChannelUtil {

    fun getChannel(context: Context): String {
        // A lookup that throws, a missing meta-data bundle or key, or an empty value all end as
        // "official".
        val channel = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: Exception) {
            null
        }
        return if (channel.isNullOrEmpty()) "official" else channel
    }
}
