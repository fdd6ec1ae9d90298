package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title bar's back button: a text with its drawable.
 */
public class TextDrawableView extends AppCompatTextView {

    public TextDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
