/*
 * Specializes RpEditorActivity for a consultation's prescription: it injects itself from the
 * shared RpEditComponent and takes over one click. The common-prescription button opens
 * CommonChinesePrescriptionActivity in choose mode, expecting a result under
 * REQUEST_COMMON_PRESCRIPTION. Every other click goes to the base editor.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.di.component.RpEditComponent;
import com.brivarex.doctor.service.mvp.ui.common.activity.CommonChinesePrescriptionActivity;

/**
 * The prescription editor of a consultation (route "/app/ConsultRpEditActivity"); its herbs can
 * also come from a common prescription.
 */
public class ConsultRpEditActivity extends RpEditorActivity {
    TextView modifyChineseMedBtn;

    @Override
    void inject(RpEditComponent component) {
        // The component is handed in so that this subclass's own fields are injected.
        component.inject(this);
    }

    @Override
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_common_prescription) {
            startActivityForResult(new Intent(this, CommonChinesePrescriptionActivity.class)
                    .putExtra(CommonChinesePrescriptionActivity.KEY_PURPOSE, CommonChinesePrescriptionActivity.PURPOSE_CHOOSE), REQUEST_COMMON_PRESCRIPTION);
        } else {
            super.onViewClicked(view);
        }
    }
}
