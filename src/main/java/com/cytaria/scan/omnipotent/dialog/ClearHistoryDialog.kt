package com.cytaria.scan.omnipotent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.cytaria.scan.omnipotent.R

/**
 * Confirms deleting the selected history entries.
 */
class ClearHistoryDialog(context: Context) : Dialog(context, R.style.DialogTheme2) {

    interface OnSelectButtonListener {
        fun sure()
    }

    private var listener: OnSelectButtonListener? = null

    fun setOnSelectButtonListener(listener: OnSelectButtonListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_scan)
        findViewById<TextView>(R.id.tv_confirm_title).text = "删除记录"
        findViewById<TextView>(R.id.tv_confirm_message).text = "确定要删除选中的记录吗？删除后无法恢复"
        findViewById<TextView>(R.id.tv_confirm_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm_sure).setOnClickListener {
            listener?.sure()
            dismiss()
        }
    }
}
