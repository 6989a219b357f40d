/*
 * Asks for confirmation and on sure writes the given text to an app-private file. It reports
 * through the listener whether the write worked, then closes.
 */
package com.cytaria.scan.omnipotent.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.cytaria.scan.omnipotent.R
import java.io.File
import java.io.IOException

/**
 * Confirms the export, then writes the text to filesDir/<historyId>-<app name>.txt.
 */
class DocumentExportDialog(activity: Activity, private val historyId: Int, private val text: String?) :
    Dialog(activity, R.style.DialogTheme2) {

    interface OnSelectButtonListener {
        fun sure(isSure: Boolean)
    }

    private var listener: OnSelectButtonListener? = null

    fun setOnSelectButtonListener(listener: OnSelectButtonListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_export_scan)
        // Cancel closes without calling the listener.
        findViewById<TextView>(R.id.tv_export_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_export_sure).setOnClickListener {
            // For example, historyId 12 gives "12-" plus the app name plus ".txt" in filesDir.
            // Exporting the same id again replaces that file.
            val file = File(context.filesDir, "$historyId-${context.getString(R.string.app_name)}.txt")
            val written = try {
                // A null text writes an empty file. writeText encodes in UTF-8 and truncates any
                // earlier content.
                file.writeText(text ?: "")
                true
            } catch (e: IOException) {
                // Only IOException is turned into false; other exceptions propagate.
                false
            }
            listener?.sure(written)
            dismiss()
        }
    }
}
