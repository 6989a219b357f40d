package com.cytaria.scan.omnipotent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.cytaria.scan.omnipotent.R

/**
 * Confirms clearing the app's local data.
 */
class ClearUserDialog(context: Context) : Dialog(context, R.style.DialogTheme2) {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_scan)
        findViewById<TextView>(R.id.tv_confirm_title).text = "清除数据"
        findViewById<TextView>(R.id.tv_confirm_message).text = "确定要清除本地数据吗？清除后历史记录将无法恢复"
        findViewById<TextView>(R.id.tv_confirm_cancel).setOnClickListener {
            cancelListen?.onClickCance()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm_sure).setOnClickListener {
            sureListen?.onClickAgree()
            dismiss()
        }
    }
}
