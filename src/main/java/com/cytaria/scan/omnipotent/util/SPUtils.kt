/*
 * One shared instance, reached through getInstance, reads and writes the "scan_sp" preferences
 * file. Every put writes with apply, so the value is readable at once and reaches disk later.
 */
package com.cytaria.scan.omnipotent.util

import android.content.Context
import android.content.SharedPreferences
import com.cytaria.scan.omnipotent.app.ScanApplication

/**
 * Plain SharedPreferences ("scan_sp") wrapper for timestamps and one-time flags.
 */
class SPUtils private constructor() {

    /**
     * This is a getter, so each access asks the application for the preferences again;
     * ScanApplication.instance must be set before the first use.
     */
    private val sp: SharedPreferences
        get() = ScanApplication.instance.getSharedPreferences("scan_sp", Context.MODE_PRIVATE)

    fun getLong(key: String, def: Long = 0L): Long = sp.getLong(key, def)

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    companion object {
        // Created eagerly; the private constructor keeps this the only instance.
        private val INSTANCE = SPUtils()

        @JvmStatic
        fun getInstance(): SPUtils = INSTANCE
    }
}
