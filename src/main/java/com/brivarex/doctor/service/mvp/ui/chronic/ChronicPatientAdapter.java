/*
 * Binds chronic consultation patients to the item_chronic_patient row, one row for each entry in
 * the list given to the constructor.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of chronic patients: name, disease and the time of the consultation.
 */
public class ChronicPatientAdapter extends BaseQuickAdapter<ChronicConsultPatient, BaseViewHolder> {

    public ChronicPatientAdapter(List<ChronicConsultPatient> data) {
        super(R.layout.item_chronic_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChronicConsultPatient item) {
        // The disease name fills the view named for out type, and created_at is shown through
        // DateUtils.formatTime.
        helper.setText(R.id.tv_name, item.getPatient_name())
                .setText(R.id.tv_out_type, item.getDisease_name())
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
    }
}
