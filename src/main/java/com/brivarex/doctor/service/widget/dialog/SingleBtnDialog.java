/*
 * Shares the dialog_message layout with NotifyMessageDialog but leaves the button's text and
 * action to setMessage. The code here sets no click listener on the button until setMessage is
 * called. setCanceled ties back and outside touches to one flag.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.brivarex.doctor.service.R;

/**
 * A message with one button: the button closes the dialog and runs its action.
 */
public class SingleBtnDialog extends BaseDialog {
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mBtn;

    public SingleBtnDialog(Context context) {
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
        mBtn = find(R.id.btn_confirm);
        setHorzMargin(30);
    }

    @Override
    public void initData() {
    }

    /** Whether back and a touch outside close the dialog. */
    public void setCanceled(boolean canceled) {
        setCancelable(canceled);
        setCanceledOnTouchOutside(canceled);
    }

    public void setMessage(String title, String message, String btnText, Runnable onClick) {
        mTvTitle.setText(title);
        mTvMessage.setText(message);
        mBtn.setText(btnText);
        mBtn.setOnClickListener(v -> {
            // Dismisses before the action runs, so the action can open another dialog or finish
            // the screen without this one still showing.
            dismiss();
            onClick.run();
        });
    }
}
