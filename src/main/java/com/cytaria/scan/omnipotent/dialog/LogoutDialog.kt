package com.cytaria.scan.omnipotent.dialog

import android.content.Context

/**
 * Deregistration confirm: mode 0 is the first question, mode 1 the final warning.
 */
class LogoutDialog(context: Context, mode: Int) :
    ConfirmDialog(context, "注销账号", if (mode == 0) "确定要注销账号吗？" else "注销后数据将被清除且无法恢复") {

    interface OnClickListen {
        fun onClickAgree()
    }

    private var sureListen: OnClickListen? = null

    fun setSurekListen(listen: OnClickListen) {
        sureListen = listen
    }

    override fun onSure() {
        sureListen?.onClickAgree()
    }
}
