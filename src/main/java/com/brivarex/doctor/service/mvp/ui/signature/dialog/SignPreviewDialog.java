/*
 * Shows the server-drawn image of a signed prescription. The caller stores a URL with setImgUrl,
 * then renderPreviewImg loads it with Glide into the preview view; the close text dismisses.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.brivarex.doctor.service.R;
import com.bumptech.glide.Glide;

/**
 * A prescription signed with the signature, as the server draws it.
 */
public class SignPreviewDialog extends Dialog {
    private String imgUrl;

    public SignPreviewDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_sign_preview);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Reads imgUrl when called, so setImgUrl must come first; a later URL shows only after another
     * call.
     */
    public void renderPreviewImg() {
        Glide.with(getContext()).load(imgUrl).into((ImageView) findViewById(R.id.iv_preview));
    }
}
