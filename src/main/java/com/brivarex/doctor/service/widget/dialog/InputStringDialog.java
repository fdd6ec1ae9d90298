/*
 * Shows a prompt for one line of text from the dialog_input_string layout, with chained setters
 * that shape the input field and store the confirm and cancel callbacks. The click handlers are
 * set once in the constructor and read the callback fields at click time, so setConfirmName and
 * setOnCancelClick work whether they are called before or after show. A confirm tap with no
 * ConfirmName set does nothing and leaves the dialog open.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.brivarex.doctor.service.R;

/**
 * Asks for one line of text: 确定 hands the trimmed text to the ConfirmName, which decides whether
 * to dismiss; 取消 runs the cancel action, or dismisses when none is set.
 */
public class InputStringDialog extends Dialog {
    private final TextView mTvTitle;
    private final EditText mEtInput;
    private ConfirmName mConfirmName;
    private Runnable mOnCancelClick;

    public interface ConfirmName {
        void confirmName(String name);
    }

    public InputStringDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_input_string);
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mEtInput = findViewById(R.id.et_dialog_input);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if (mConfirmName != null) {
                // Trimming turns "  张三 " into "张三", and input of spaces alone arrives as an empty
                // string.
                mConfirmName.confirmName(mEtInput.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            if (mOnCancelClick != null) {
                mOnCancelClick.run();
            } else {
                dismiss();
            }
        });
    }

    public InputStringDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public InputStringDialog setEditHint(String hint) {
        mEtInput.setHint(hint);
        return this;
    }

    public InputStringDialog setEditMaxEms(int maxEms) {
        mEtInput.setMaxEms(maxEms);
        return this;
    }

    public InputStringDialog setSingleLine() {
        mEtInput.setSingleLine();
        return this;
    }

    public InputStringDialog setEditMaxLength(int maxLength) {
        // Replaces every filter the field had with this single length cap.
        mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputStringDialog setLastValue(String value) {
        mEtInput.setText(value);
        // Puts the cursor after the preset text, so typing appends to it.
        mEtInput.setSelection(mEtInput.length());
        return this;
    }

    public InputStringDialog setConfirmName(ConfirmName confirmName) {
        mConfirmName = confirmName;
        return this;
    }

    public InputStringDialog setOnCancelClick(Runnable onCancelClick) {
        mOnCancelClick = onCancelClick;
        return this;
    }
}
