/*
 * Turns the file into a content URI from the FileProvider, sends it with ACTION_SEND and a read
 * grant, and lets the user choose the receiving app.
 */
package com.cytaria.scan.omnipotent.ui.zsscan

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a file with another app through the app's FileProvider.
 */
object ShareFile {

    fun openFileByApp(context: Context, file: File) {
        // The authority must match a provider declared with this name and covering the file's
        // folder, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享文件"))
    }
}
