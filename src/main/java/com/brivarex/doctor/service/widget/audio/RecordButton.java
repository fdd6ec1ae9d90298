package com.brivarex.doctor.service.widget.audio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The hold-to-talk button of the reply bar, shown in place of the text input.
 */
public class RecordButton extends AppCompatButton {
    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
