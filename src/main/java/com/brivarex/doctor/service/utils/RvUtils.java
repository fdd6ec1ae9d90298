/*
 * Builds RecyclerView helpers: a coloured divider and a centred text that a BaseQuickAdapter shows
 * while its list is empty. Both resolve colours through ContextCompat, so they take colour
 * resource ids, not colour values.
 */
package com.brivarex.doctor.service.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RvUtils {

    /**
     * A vertical divider of the given height in dp and colour resource.
     */
    public static RecyclerView.ItemDecoration createItemDecoration(Context context, float heightDp, int colorRes) {
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(ContextCompat.getColor(context, colorRes));
        // DividerItemDecoration takes each divider's height from the drawable's intrinsic height,
        // so the dp height is converted and set here; 1 dp at density 3 gives 3 px. Width 0 is
        // fine, because a vertical divider is stretched across the list.
        divider.setSize(0, Math.round(heightDp * context.getResources().getDisplayMetrics().density));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        return decoration;
    }

    /**
     * The adapter shows the plain "暂无数据" view while its list is empty.
     */
    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Uses the default empty text.
        setEmptyView(recyclerView, adapter, "暂无数据");
    }

    /**
     * Shows the text as the adapter's empty view.
     */
    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter adapter, String text) {
        TextView empty = new TextView(recyclerView.getContext());
        // Match-parent size lets the centred text sit in the middle of the list area.
        empty.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(ContextCompat.getColor(recyclerView.getContext(), R.color.text_gray));
        empty.setText(text);
        adapter.setEmptyView(empty);
    }
}
