/*
 * ConfirmDialog with fixed delete texts that hands the sure button to an optional listener.
 */
package com.cytaria.scan.omnipotent.dialog

import android.content.Context

/**
 * Confirms deleting the selected history entries.
 */
class ClearHistoryDialog(context: Context) : ConfirmDialog(context, "删除记录", "确定要删除选中的记录吗？删除后无法恢复") {

    interface OnSelectButtonListener {
        fun sure()
    }

    private var listener: OnSelectButtonListener? = null

    fun setOnSelectButtonListener(listener: OnSelectButtonListener) {
        this.listener = listener
    }

    /**
     * With no listener set, sure only dismisses, because ConfirmDialog dismisses after this
     * returns.
     */
    override fun onSure() {
        listener?.sure()
    }
}
