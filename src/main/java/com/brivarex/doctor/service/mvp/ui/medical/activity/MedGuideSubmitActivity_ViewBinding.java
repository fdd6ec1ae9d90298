/*
 * Connects MedGuideSubmitActivity's annotated fields and click handlers to views in its layout.
 * The constructor looks up each view under a root view, which by default is the window's decor
 * view. It assigns the target's fields and installs listeners that call onAddMedBtnClick,
 * onTitleBarBackPressed and submitMedGuide. It keeps the clickable views so that unbind can later
 * detach those listeners and clear the fields.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class MedGuideSubmitActivity_ViewBinding implements Unbinder {
    private MedGuideSubmitActivity target;

    /**
     * Views that carry click listeners, kept only so that unbind can remove those listeners.
     */
    private View addMedBtnView;
    private View titleBackView;
    private View submitBtnView;

    public MedGuideSubmitActivity_ViewBinding(MedGuideSubmitActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MedGuideSubmitActivity_ViewBinding(MedGuideSubmitActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing from the layout; the description
        // string names the field or method in the error.
        target.vTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitleBarTitle'", TextView.class);
        target.vTvPatientName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_name, "field 'vTvPatientName'", TextView.class);
        target.vTvSex = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_sex, "field 'vTvSex'", TextView.class);
        target.vTvAge = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_age, "field 'vTvAge'", TextView.class);
        // The add button is both a bound field and a click target, so it is looked up once, cast
        // to Button and given its listener.
        View addBtn = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.add_med_btn, "field 'vAddMedBtn' and method 'onAddMedBtnClick'");
        target.vAddMedBtn = Utils.castView(addBtn, com.brivarex.doctor.service.R.id.add_med_btn, "field 'vAddMedBtn'", Button.class);
        addMedBtnView = addBtn;
        // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a
        // fast double tap reaches the handler once.
        addBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMedBtnClick();
            }
        });
        target.vEmptyView = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.med_guide_med_list_empty_view, "field 'vEmptyView'");
        target.vMedicineListLayout = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.medicine_list_layout, "field 'vMedicineListLayout'", LinearLayout.class);

        View titleBackBtn = Utils.findRequiredView(source, R.id.tv_back, "method 'onTitleBarBackPressed'");
        titleBackView = titleBackBtn;
        titleBackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleBarBackPressed();
            }
        });
        View submitBtn = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.submit_btn, "method 'submitMedGuide'");
        submitBtnView = submitBtn;
        submitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitMedGuide();
            }
        });
    }

    @Override
    public void unbind() {
        MedGuideSubmitActivity target = this.target;
        // A second call to unbind throws; clearing target first marks this binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners removes the links between the views and the activity.
        target.vTvTitleBarTitle = null;
        target.vTvPatientName = null;
        target.vTvSex = null;
        target.vTvAge = null;
        target.vAddMedBtn = null;
        target.vEmptyView = null;
        target.vMedicineListLayout = null;

        addMedBtnView.setOnClickListener(null);
        addMedBtnView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
