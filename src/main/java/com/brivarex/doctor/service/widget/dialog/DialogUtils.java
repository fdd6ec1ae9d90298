package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * Asks to confirm the message: 确定 runs onConfirm, 取消 only closes the dialog.
     */
    public static AlertDialog showCommonDialog(Context context, String message, Runnable onConfirm) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onConfirm.run())
                .show();
    }
}
