// Stand-in for hongyangAndroid's FlowLayout (com.zhy.view.flowlayout): children laid out in rows
// that wrap, done by flexbox's FlexboxLayout.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class FlowLayout extends FlexboxLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }
}
