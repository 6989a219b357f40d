/*
 * Shows a short toast on the application instance, so callers need no context of their own.
 */
package com.cytaria.scan.omnipotent.ui.mine

import android.widget.Toast
import com.cytaria.scan.omnipotent.app.ScanApplication

object YToastUtilsScan {

    fun showShort(text: String) {
        Toast.makeText(ScanApplication.instance, text, Toast.LENGTH_SHORT).show()
    }
}
