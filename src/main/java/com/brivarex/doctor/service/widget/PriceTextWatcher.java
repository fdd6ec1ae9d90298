/*
 * Trims price input as it is typed and writes the trimmed text back with the cursor at the end.
 * That write runs the watcher again, which finds the text already kept and passes it on. The
 * listener therefore only receives kept text.
 */
package com.brivarex.doctor.service.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a price field to intDigits digits before the point and decimalDigits after it, and hands
 * each kept text to the listener.
 */
public class PriceTextWatcher implements TextWatcher {
    public interface OnPriceChangedListener {
        void onPriceChanged(String price);
    }

    private final EditText mEditText;
    private final int mIntDigits;
    private final int mDecimalDigits;
    private final OnPriceChangedListener mListener;

    public PriceTextWatcher(EditText editText, int intDigits, int decimalDigits, OnPriceChangedListener listener) {
        mEditText = editText;
        mIntDigits = intDigits;
        mDecimalDigits = decimalDigits;
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // Example with 4 and 2 digits: "12345.678" becomes "1234.67". In "1.2.3", points after the
        // first are removed, giving "1.23".
        String kept = dot < 0 ? cut(text, mIntDigits)
                : cut(text.substring(0, dot), mIntDigits) + "." + cut(text.substring(dot + 1).replace(".", ""), mDecimalDigits);
        if (!kept.equals(text)) {
            // Runs this watcher again with the kept text.
            mEditText.setText(kept);
            // The cursor moves to the end because the trimmed text may be shorter than the old
            // cursor position.
            mEditText.setSelection(kept.length());
            return;
        }
        mListener.onPriceChanged(text);
    }

    private static String cut(String text, int max) {
        return text.length() > max ? text.substring(0, max) : text;
    }
}
