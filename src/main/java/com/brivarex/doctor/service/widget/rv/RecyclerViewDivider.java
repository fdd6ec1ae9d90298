/*
 * Draws plain dividers for RecyclerView rows from a Builder that fixes their size, colour, margins
 * and a style bit mask. Bit 1 reserves and paints a band mHeight tall under each child, and bit 2
 * a band mWidth wide to its right. getItemOffsets makes that room and onDraw paints into it, so
 * the two methods must read the same style and sizes.
 */
package com.brivarex.doctor.service.widget.rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour under each row (style 1), after each column (style 2) or both (style 3),
 * inset by the margins.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mWidth;
    private final int mHeight;
    private final int mMarginLeft;
    private final int mMarginRight;
    private final int mStyle;

    private RecyclerViewDivider(Builder builder) {
        mPaint.setColor(builder.mColor);
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mMarginLeft = builder.mMarginLeft;
        mMarginRight = builder.mMarginRight;
        mStyle = builder.mStyle;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, style 3 with width 2 and height 1 gives offsets (0, 0, 2, 1), while style 1
        // gives (0, 0, 0, 1).
        outRect.set(0, 0, (mStyle & 2) != 0 ? mWidth : 0, (mStyle & 1) != 0 ? mHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if ((mStyle & 1) != 0) {
                // Only the horizontal line is inset; it spans the child's width minus both
                // margins.
                c.drawRect(child.getLeft() + mMarginLeft, child.getBottom(), child.getRight() - mMarginRight,
                        child.getBottom() + mHeight, mPaint);
            }
            if ((mStyle & 2) != 0) {
                // The vertical line covers the child's full height and ignores the margins.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom(), mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Colour 0 is fully transparent, so without setColor the lines do not show.
         */
        private int mColor;
        private int mWidth;
        private int mHeight;
        private int mMarginLeft;
        private int mMarginRight;
        private int mStyle = 1;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Width and height of the line in dp.
         */
        public Builder setSize(int widthDp, float heightDp) {
            float density = mContext.getResources().getDisplayMetrics().density;
            mWidth = Math.round(widthDp * density);
            // At density 3, setSize(1, 0.5f) gives a width of 3 px and a height of round(1.5) = 2
            // px; the height never drops below 1 px, while the width can round down to 0.
            mHeight = Math.max(1, Math.round(heightDp * density));
            return this;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public Builder setMarginLeft(int px) {
            mMarginLeft = px;
            return this;
        }

        /**
         * Right margin in px; the first argument is the left margin's.
         */
        public Builder setMarginRight(int leftPx, int rightPx) {
            mMarginLeft = leftPx;
            mMarginRight = rightPx;
            return this;
        }

        public Builder setStyle(int style) {
            mStyle = style;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
