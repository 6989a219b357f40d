package com.cytaria.scan.omnipotent.util

import android.app.Activity
import android.app.AppOpsManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.os.Process
import android.provider.Settings

/**
 * Permission states and settings pages per manufacturer (wallpaper, float window, background start,
 * lock screen, battery whitelist).
 */
object SAppRomutils {

    private const val REQUEST_CODE_SET_WALLPAPER = 3
    private const val MIUI_OP_SHOW_WHEN_LOCKED = 10020
    private const val MIUI_OP_BACKGROUND_START = 10021
    private const val VIVO_PERMISSION = "content://com.vivo.permissionmanager.provider.permission/"

    /** True when this app's live wallpaper is the current wallpaper. */
    fun 궤(context: Context): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName

    /** Opens the live wallpaper chooser; the result comes back with request code 3. */
    fun requestPermission(activity: Activity) {
        try {
            activity.startActivityForResult(
                Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), REQUEST_CODE_SET_WALLPAPER
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Float window settings page of this app. */
    fun applyPermission(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }

    /** Background start: MIUI permission editor. */
    fun applyPermissionnit(activity: Activity) = openMiuiPermEditor(activity)

    /** Lock screen display: MIUI permission editor. */
    fun applyPermission2(activity: Activity) = openMiuiPermEditor(activity)

    private fun openMiuiPermEditor(activity: Activity) {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_pkgname", activity.packageName)
            activity.startActivity(intent)
        } catch (e: Exception) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }
    }

    fun checkFloatPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** MIUI background start op. */
    fun canBackgroundStart(context: Context): Boolean = checkMiuiOp(context, MIUI_OP_BACKGROUND_START)

    /** MIUI show-on-lock-screen op. */
    fun canShowLockView(context: Context): Boolean = checkMiuiOp(context, MIUI_OP_SHOW_WHEN_LOCKED)

    private fun checkMiuiOp(context: Context, op: Int): Boolean = try {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val method = AppOpsManager::class.java.getMethod(
            "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
        )
        method.invoke(ops, op, Process.myUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        false
    }

    /** vivo float window: 1 off, 0 on. */
    fun getFloatPermissionStatus(context: Context): Int =
        queryVivo(context, "float_window_apps", "currentmode")
            ?: if (Settings.canDrawOverlays(context)) 0 else 1

    /** vivo background start: 1 off, 0 on. */
    fun getvivoBgStartActivityPermissionStatus(context: Context): Int =
        queryVivo(context, "start_bg_activity", "currentstate") ?: 1

    /** vivo lock screen display: 1 off, 0 on. */
    fun getVivoLockStatus(context: Context): Int =
        queryVivo(context, "control_locked_screen_action", "currentstate") ?: 1

    /** The package's value in a vivo permission provider table; null when there is none. */
    private fun queryVivo(context: Context, table: String, column: String): Int? = try {
        context.contentResolver.query(
            Uri.parse(VIVO_PERMISSION + table), null, "pkgname = ?", arrayOf(context.packageName), null
        )?.use { c -> if (c.moveToFirst()) c.getInt(c.getColumnIndexOrThrow(column)) else null }
    } catch (e: Exception) {
        null
    }

    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }
}
