// Replacement for the Baidu OCR UI's permission warning: a dialog saying the permission is needed.
package com.baidu.ocr.ui.util;

import android.app.AlertDialog;
import android.content.Context;

public class PermissionWarningDialog extends AlertDialog {

    public PermissionWarningDialog(Context context) {
        super(context);
        setTitle("权限提示");
        setMessage("需要相应权限才能使用该功能，请在系统设置中开启权限");
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> dismiss());
    }
}
