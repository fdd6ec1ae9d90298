/*
 * A search field; setCenterHint centres the field's gravity, so the hint and the typed text both
 * stand in the middle.
 */
package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box whose hint stands in its middle.
 */
public class SearchEditView extends AppCompatEditText {

    public SearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterHint(CharSequence hint) {
        setGravity(Gravity.CENTER);
        setHint(hint);
    }
}
