/*
 * Starts HttpActivity with path, title and type stored under the same keys that getBundleExtras
 * reads back. Type defaults to 0, which makes the page refetch agreement addresses before loading.
 */
package com.cytaria.scan.omnipotent.ui.web

import android.content.Context
import android.content.Intent

/**
 * 打开HttpActivity
 */
object HttpHelper {
    const val ARG_URL = "url"
    const val ARG_TITLE = "title"
    const val ARG_TYPE = "type"

    /**
     * 打开网页
     */
    fun showWeb(context: Context, path: String?, title: String?, type: Int = 0) {
        val intent = Intent(context, HttpActivity::class.java)
        intent.putExtra(ARG_URL, path)
        intent.putExtra(ARG_TITLE, title)
        intent.putExtra(ARG_TYPE, type)
        context.startActivity(intent)
    }
}
