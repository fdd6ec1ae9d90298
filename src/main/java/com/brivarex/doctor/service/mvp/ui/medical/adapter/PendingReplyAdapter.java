/*
 * Fills one waiting-consultation row with its title, its consult type text taken straight from the
 * item, and its creation time formatted by DateUtils.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the consultations waiting to be taken.
 */
public class PendingReplyAdapter extends BaseQuickAdapter<ConsultInfo, BaseViewHolder> {

    public PendingReplyAdapter(List<ConsultInfo> data) {
        super(R.layout.item_pending_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultInfo item) {
        // The type text comes from getConsult_type_str rather than being mapped here, unlike
        // InServiceAdapter and OrderPoolAdapter.
        helper.setText(R.id.tv_consult_title, item.getConsultation_title())
                .setText(R.id.tv_out_type, item.getConsult_type_str())
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
    }
}
