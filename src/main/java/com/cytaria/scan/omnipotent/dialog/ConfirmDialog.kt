/*
 * Base for the app's two-button confirmations. A subclass supplies the texts and reacts in onSure
 * and, if it needs to, in onCancel. The click handlers then dismiss the dialog.
 */
package com.cytaria.scan.omnipotent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.cytaria.scan.omnipotent.R

/**
 * A title, a message and cancel / sure buttons; either button dismisses after its answer.
 */
abstract class ConfirmDialog(context: Context, private val title: String, private val message: String) :
    Dialog(context, R.style.DialogTheme2) {

    abstract fun onSure()

    /**
     * A no-op by default, so subclasses that only care about sure need not override it.
     */
    open fun onCancel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_scan)
        findViewById<TextView>(R.id.tv_confirm_title).text = title
        findViewById<TextView>(R.id.tv_confirm_message).text = message
        // The callback runs before dismiss, while the dialog is still showing.
        findViewById<TextView>(R.id.tv_confirm_cancel).setOnClickListener {
            onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm_sure).setOnClickListener {
            onSure()
            dismiss()
        }
    }
}
