/*
 * ConfirmDialog with fixed clear-data texts that passes each button to its own optional listener.
 */
package com.cytaria.scan.omnipotent.dialog

import android.content.Context

/**
 * Confirms clearing the app's local data.
 */
class ClearUserDialog(context: Context) : ConfirmDialog(context, "清除数据", "确定要清除本地数据吗？清除后历史记录将无法恢复") {

    interface OnClickListen {
        fun onClickAgree()
    }

    interface onClickCace {
        fun onClickCance()
    }

    private var sureListen: OnClickListen? = null
    private var cancelListen: onClickCace? = null

    fun setSurekListen(listen: OnClickListen) {
        sureListen = listen
    }

    fun setCance(listen: onClickCace) {
        cancelListen = listen
    }

    override fun onSure() {
        sureListen?.onClickAgree()
    }

    /**
     * Fires only for the cancel button. A back press or a tap outside cancels the dialog without
     * reaching this method.
     */
    override fun onCancel() {
        cancelListen?.onClickCance()
    }
}
