package com.cytaria.scan.omnipotent.ui.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cytaria.scan.omnipotent.R

/**
 * A dialog-like hint shown above the system settings screen; any tap closes it.
 * Not a BaseActivity, which would replace the dialog theme.
 */
class SUsageDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_usage_dialog_scan)
        window.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(true)
        findViewById<View>(R.id.ll_usage_root).setOnClickListener { finish() }
    }
}
