/*
 * Builds a two-button prompt from the dialog_common layout: the constructor inflates it and looks
 * up the title, message and both button views once, and every setter after that only changes text,
 * outside-touch cancelling or a click listener on those views. The button setters return the
 * dialog so they can be chained, while setTitle and setMessage return nothing and so end a chain.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivarex.doctor.service.R;

/**
 * A prompt with a title, a message and two buttons; each button does what its click says
 * (dismissing is the caller's part).
 */
public class CommonDialog extends Dialog {
    private final TextView vTitle;
    private final TextView vMessage;
    private final TextView vLeft;
    private final TextView vRight;

    public CommonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common);
        vTitle = findViewById(R.id.tv_dialog_title);
        vMessage = findViewById(R.id.tv_dialog_message);
        vLeft = findViewById(R.id.tv_dialog_left);
        vRight = findViewById(R.id.tv_dialog_right);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence), so a String argument goes to the layout's title
     * view rather than to the window title.
     */
    public void setTitle(String title) {
        vTitle.setText(title);
    }

    public void setMessage(String message) {
        vMessage.setText(message);
    }

    /**
     * Covers touches outside only; whether back cancels stays with Dialog's own cancelable
     * setting.
     */
    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public CommonDialog setLeftText(String text) {
        vLeft.setText(text);
        return this;
    }

    public CommonDialog setLeftClick(View.OnClickListener listener) {
        vLeft.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setRightText(String text) {
        vRight.setText(text);
        return this;
    }

    public CommonDialog setRightClick(View.OnClickListener listener) {
        vRight.setOnClickListener(listener);
        return this;
    }
}
