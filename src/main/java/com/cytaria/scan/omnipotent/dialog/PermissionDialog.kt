package com.cytaria.scan.omnipotent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.cytaria.scan.omnipotent.R

/**
 * Tells the user what the app's permissions are for. Type "1": camera and storage for scanning.
 */
class PermissionDialog(context: Context, private val type: String) : Dialog(context, R.style.DialogTheme2) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_scan)
        if (type == "1") {
            findViewById<TextView>(R.id.tv_permission_content).text =
                "相机权限：用于拍照识别文字和扫描二维码\n存储权限：用于保存图片和导出识别结果"
        }
        findViewById<TextView>(R.id.tv_permission_ok).setOnClickListener { dismiss() }
    }
}
