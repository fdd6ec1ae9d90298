package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;

public class DialogUtils {

    /** Asks to confirm the message: 取消 closes, 确定 closes and runs onConfirm. */
    public static void showCommonDialog(Context context, String message, Runnable onConfirm) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setLeftText("取消").setLeftClick(v -> dialog.dismiss())
                .setRightText("确定").setRightClick(v -> {
                    dialog.dismiss();
                    onConfirm.run();
                })
                .show();
    }
}
