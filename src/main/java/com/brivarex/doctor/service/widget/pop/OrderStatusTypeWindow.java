/*
 * Shows a full-width list of text rows under an anchor view. setData builds the rows from a list
 * of strings, and each row's click closes the window and reports that row's text and index.
 * updateSelectedStatus later marks the rows whose text begins a given label. Subclasses such as
 * OrderOutTypeWindow fill the rows in their constructor through setData.
 */
package com.brivarex.doctor.service.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.DisplayUtil;

import java.util.List;

/**
 * A drop-down of order filter items; the item picked is handed to the listener and the window
 * closes.
 */
public class OrderStatusTypeWindow extends PopupWindow {
    private final LinearLayout mItems;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String itemText, int position);
    }

    public OrderStatusTypeWindow(Context context) {
        // The window is focusable, so it takes input and closes on a touch outside; its content is
        // a bare vertical LinearLayout that holds the rows.
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItems = (LinearLayout) getContentView();
        mItems.setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
    }

    public void setData(List<String> items) {
        mItems.removeAllViews();
        Context context = mItems.getContext();
        for (int i = 0; i < items.size(); i++) {
            String itemText = items.get(i);
            // Gives the click lambda its own copy of the index, because the lambda cannot capture
            // the changing loop variable.
            int position = i;
            TextView item = new TextView(context);
            item.setText(itemText);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(ContextCompat.getColorStateList(context, R.color.filter_text));
            item.setHeight(DisplayUtil.dip2px(context, 44));
            item.setOnClickListener(v -> {
                // Closes before reporting, so the listener sees the window already gone; with no
                // listener set, a tap only closes it.
                dismiss();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(itemText, position);
                }
            });
            mItems.addView(item);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void show(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y);
    }

    /**
     * Marks the item the label shows; "全部" stands for the labels "全部状态" and "全部订单".
     */
    public void updateSelectedStatus(String label) {
        for (int i = 0; i < mItems.getChildCount(); i++) {
            TextView item = (TextView) mItems.getChildAt(i);
            // Matches by prefix: the label 全部订单 starts with the row text 全部, so that row is
            // selected, and any row whose text the label does not start with is cleared.
            item.setSelected(label.startsWith(item.getText().toString()));
        }
    }
}
