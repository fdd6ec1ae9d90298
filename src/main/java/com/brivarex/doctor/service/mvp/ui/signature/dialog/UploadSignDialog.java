/*
 * A dialog that asks where a new signature comes from. The album and camera entries call the
 * OnMenuClick given to the constructor; only cancel dismisses, so the callbacks must close the
 * dialog themselves if needed.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.app.Dialog;
import android.content.Context;

import com.brivarex.doctor.service.R;

/**
 * Where the new signature comes from: the album or the camera.
 */
public class UploadSignDialog extends Dialog {

    public interface OnMenuClick {
        void onUploadImageClick();

        void onOpenCameraClick();
    }

    public UploadSignDialog(Context context, OnMenuClick onMenuClick) {
        super(context);
        setContentView(R.layout.dialog_upload_sign);
        // The listener is only dereferenced on click, so a null one fails then, not here.
        findViewById(R.id.tv_upload_image).setOnClickListener(v -> onMenuClick.onUploadImageClick());
        findViewById(R.id.tv_open_camera).setOnClickListener(v -> onMenuClick.onOpenCameraClick());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
