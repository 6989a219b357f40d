/*
 * Typed getters and setters over one SharedPreferences file, used for values such as "device_uuid"
 * and the scan history. Setters use apply, so a get right after a set already sees the new value.
 */
package com.cytaria.scan.omnipotent.util

import android.content.Context
import android.content.SharedPreferences
import com.cytaria.scan.omnipotent.app.ScanApplication

/**
 * App key-value store: SharedPreferences "scan_mmkv" of the application.
 */
object ScanMmkvUtil {

    private val sp: SharedPreferences
        get() = ScanApplication.instance.getSharedPreferences("scan_mmkv", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    /**
     * Returns null for an absent key, while the other getters return a default.
     */
    fun getString(key: String): String? = sp.getString(key, null)

    fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)

    fun getLong(key: String, def: Long = 0L): Long = sp.getLong(key, def)

    fun set(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * Storing null removes the key, as SharedPreferences.Editor.putString does with a null value.
     */
    fun set(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun set(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun set(key: String, value: Long) = sp.edit().putLong(key, value).apply()
}
