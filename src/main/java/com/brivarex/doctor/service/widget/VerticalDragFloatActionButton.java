/*
 * Moves itself vertically by translation while a finger drags it, and swallows the release after a
 * drag.
 */
package com.brivarex.doctor.service.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A floating button that can be dragged up and down; a touch that does not move is a click.
 */
public class VerticalDragFloatActionButton extends AppCompatTextView {
    private float mLastY;
    private boolean mDragged;

    public VerticalDragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen Y is used because the view's own coordinates shift as it is translated.
            mLastY = event.getRawY();
            mDragged = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getRawY() - mLastY) > 0) {
            // Adds each move's delta: a finger going from 500 to 520 moves the view 20 px down.
            setTranslationY(getTranslationY() + event.getRawY() - mLastY);
            mLastY = event.getRawY();
            mDragged = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP && mDragged) {
            // Returning true without calling the superclass keeps a drag from also counting as a
            // click.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
