package com.brivarex.doctor.service.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * Base of the app's dialogs: sets the layout of getLayoutId, then runs initView and initData, all
 * in the constructor, so a dialog's setters can be called before show().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public <T extends View> T find(@IdRes int id) {
        return findViewById(id);
    }

    /** As wide as the screen less the margin (dp) on each side. */
    public void setHorzMargin(int marginDp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int width = getContext().getResources().getDisplayMetrics().widthPixels - Math.round(2 * marginDp * density);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setFullWidth() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, window.getAttributes().height);
    }

    public void setFullHeight() {
        Window window = getWindow();
        window.setLayout(window.getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
