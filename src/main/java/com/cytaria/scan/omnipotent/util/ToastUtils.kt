package com.cytaria.scan.omnipotent.util

import android.widget.Toast
import com.cytaria.scan.omnipotent.app.ScanApplication

object ToastUtils {

    /** Short toast on the application context; a null text shows nothing. */
    fun showShort(text: CharSequence?) {
        if (text == null) return
        Toast.makeText(ScanApplication.instance, text, Toast.LENGTH_SHORT).show()
    }
}
