package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.app.Dialog;
import android.content.Context;

import com.brivarex.doctor.service.R;

/**
 * How to take a good picture of a signature, before the first change.
 */
public class SignTeachingDialog extends Dialog {

    public SignTeachingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_sign_teaching);
    }

    public void setIKnowListener(Runnable listener) {
        findViewById(R.id.tv_i_know).setOnClickListener(v -> listener.run());
    }

    public void setGoModifyListener(Runnable listener) {
        findViewById(R.id.tv_go_modify).setOnClickListener(v -> listener.run());
    }
}
