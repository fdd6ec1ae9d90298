/*
 * The plain variant of the prescription editor. On top of the shared form it shows the
 * waiting-for-prescription notice and hides the common-prescription entry. After each preview it
 * shows the safety check's warning above the drugs, or hides that box when there is no warning.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.di.component.RpEditComponent;
import com.brivarex.doctor.service.utils.ViewUtils;

/**
 * The plain prescription editor, with notices: the patient waits for the prescription on top, and
 * the safety check's warning over the drugs after a preview.
 */
public class RpEditActivity extends RpEditorActivity {
    TextView vTvTitleCmTip;
    TextView vTvModifyMed;
    AppCompatTextView vTvCmTip;
    TextView vNoticeDisease;
    View vDiseaseNoticeWrapper;
    View vClCmAmount;
    View drugNoticeWrapper;
    TextView noticeDrug;
    TextView topTipTv;

    @Override
    void inject(RpEditComponent component) {
        component.inject(this);
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ViewUtils.text(topTipTv, Constants.MSG_WAIT_PRESCRIPTION);
        ViewUtils.show(topTipTv);
        ViewUtils.gone(findViewById(com.brivarex.doctor.service.R.id.tv_common_prescription));
    }

    @Override
    public void showPreview(String warning) {
        super.showPreview(warning);
        // A null warning means the check passed, so the notice box is hidden and its text cleared.
        ViewUtils.toggle(warning != null, drugNoticeWrapper);
        ViewUtils.text(noticeDrug, warning);
    }
}
