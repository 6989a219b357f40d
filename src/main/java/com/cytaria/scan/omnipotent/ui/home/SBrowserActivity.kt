/*
 * Opens another installed app through its package launch intent, skipping silently when none
 * exists, and then always finishes itself.
 */
package com.cytaria.scan.omnipotent.ui.home

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class SBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //直接启动oppo自带的浏览器
        packageManager.getLaunchIntentForPackage("com.heytap.browser")?.let { startActivity(it) }
        finish()
    }
}
