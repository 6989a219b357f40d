package com.cytaria.scan.omnipotent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.cytaria.scan.omnipotent.R

/**
 * Deregistration confirm: mode 0 is the first question, mode 1 the final warning.
 */
class LogoutDialog(context: Context, private val mode: Int) : Dialog(context, R.style.DialogTheme2) {

    interface OnClickListen {
        fun onClickAgree()
    }

    private var sureListen: OnClickListen? = null

    fun setSurekListen(listen: OnClickListen) {
        sureListen = listen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_scan)
        findViewById<TextView>(R.id.tv_confirm_title).text = "注销账号"
        findViewById<TextView>(R.id.tv_confirm_message).text =
            if (mode == 0) "确定要注销账号吗？" else "注销后数据将被清除且无法恢复"
        findViewById<TextView>(R.id.tv_confirm_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm_sure).setOnClickListener {
            sureListen?.onClickAgree()
            dismiss()
        }
    }
}
