package com.brivarex.doctor.service.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;

/**
 * Base of the plain dialogs: sets the layout of getLayoutId, then runs initView and initData.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @SuppressWarnings("unchecked")
    public <T extends View> T find(@IdRes int id) {
        return (T) findViewById(id);
    }

    public void setFullWidth() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindow().getAttributes().height);
    }

    public void setFullHeight() {
        getWindow().setLayout(getWindow().getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
