/*
 * Connects MyPatientActivity's bound fields to views in its layout and wires the back button to
 * onViewClicked. unbind later clears the fields and the listener. The constructor must run after
 * the content view is set, because each lookup fails when its view is absent.
 */
package com.brivarex.doctor.service.mvp.ui.contact.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.SearchEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.yokeyword.indexablerv.IndexableLayout;

public class MyPatientActivity_ViewBinding implements Unbinder {
    private MyPatientActivity target;

    /**
     * Holds the back button so unbind can detach its click listener.
     */
    private View view7f090589;

    @UiThread
    public MyPatientActivity_ViewBinding(MyPatientActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPatientActivity_ViewBinding(final MyPatientActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when an ID is missing or has the wrong type, so a layout
        // change that drops one of these views fails at bind time rather than later.
        target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.edit_search_key, "field 'mSearchEditView'", SearchEditView.class);
        target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.indexLayout, "field 'mIndexLayout'", IndexableLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_patient, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyList = Utils.findRequiredView(source, R.id.ll_empty_user, "field 'mEmptyList'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.yibao.R.id.tv_back, "method 'onViewClicked'");
        view7f090589 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPatientActivity target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEditView = null;
        target.mIndexLayout = null;
        target.mSmartRefreshLayout = null;
        target.mEmptyList = null;
        target.mTvTitle = null;

        // Detaches the listener, whose anonymous class holds target, before the reference is
        // dropped.
        view7f090589.setOnClickListener(null);
        view7f090589 = null;
    }
}
