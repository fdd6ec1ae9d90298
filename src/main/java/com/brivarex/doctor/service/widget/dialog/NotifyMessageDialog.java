/*
 * Fills BaseDialog's hooks for a notice: getLayoutId picks dialog_message, and initView finds the
 * title and message views and sets the confirm button's text and its closing click. setMessage
 * then writes both texts into the views that initView found.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.brivarex.doctor.service.R;

/**
 * A notice with a title, a message and a "知道了" button that closes it.
 */
public class NotifyMessageDialog extends BaseDialog {
    private TextView mTvTitle;
    private TextView mTvMessage;

    public NotifyMessageDialog(Context context) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public void initView() {
        mTvTitle = find(R.id.tv_dialog_title);
        mTvMessage = find(R.id.tv_dialog_message);
        TextView button = find(R.id.btn_confirm);
        button.setText("知道了");
        button.setOnClickListener(v -> dismiss());
        setHorzMargin(30);
    }

    @Override
    public void initData() {
    }

    /**
     * Needs initView to have run first, because the two text views are assigned there.
     */
    public void setMessage(String title, String message) {
        mTvTitle.setText(title);
        mTvMessage.setText(message);
    }
}
