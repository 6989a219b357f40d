/*
 * Reads device facts: the manufacturer from Build and a device id. The id is ANDROID_ID when there
 * is one; otherwise it is a random UUID stored once in ScanMmkvUtil, so later calls return the
 * same value.
 */
package com.cytaria.scan.omnipotent.util

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.cytaria.scan.omnipotent.app.ScanApplication
import java.util.UUID

object DeviceUtils {

    fun getManufacturer(): String = Build.MANUFACTURER

    /** ANDROID_ID, or else a UUID made once and kept in ScanMmkvUtil. */
    @SuppressLint("HardwareIds")
    fun getUniqueDeviceId(): String {
        val androidId = Settings.Secure.getString(ScanApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or empty ANDROID_ID falls through to the stored UUID.
        if (!androidId.isNullOrEmpty()) return androidId
        val saved = ScanMmkvUtil.getString("device_uuid")
        if (!saved.isNullOrEmpty()) return saved
        val uuid = UUID.randomUUID().toString()
        // Stored under "device_uuid" so the next call returns it instead of creating a new one.
        ScanMmkvUtil.set("device_uuid", uuid)
        return uuid
    }
}
