/*
 * Binds HistoryPrescriptionActivity's view fields to views under a root view and clears them again
 * in unbind. Its IDs come from two R classes: the title-bar and refresh IDs from the yibao one,
 * and the list and empty view from the main one. No click listeners are bound, so unbind only
 * nulls fields.
 */
package com.brivarex.doctor.service.mvp.ui.history.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryPrescriptionActivity_ViewBinding implements Unbinder {
    private HistoryPrescriptionActivity target;

    public HistoryPrescriptionActivity_ViewBinding(HistoryPrescriptionActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryPrescriptionActivity_ViewBinding(HistoryPrescriptionActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its ID is missing or has the wrong type.
        target.vBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'vBack'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTitle'", TextView.class);
        target.vHistoryChinesePrescriptionRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.history_chinese_prescription_rv, "field 'vHistoryChinesePrescriptionRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.vEmpty = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.list_empty_wrapper, "field 'vEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryPrescriptionActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBack = null;
        target.vTitle = null;
        target.vHistoryChinesePrescriptionRv = null;
        target.refreshLayout = null;
        target.vEmpty = null;
    }
}
