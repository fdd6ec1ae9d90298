/*
 * Fills one row of a patient's consultation history: the title, or a placeholder when it is empty,
 * the formatted creation time and the state text from OrderStateUtils.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One past consultation of the patient: its title, time and state.
 */
public class ConsultHistoryAdapter extends BaseQuickAdapter<ConsultHistory, BaseViewHolder> {

    public ConsultHistoryAdapter(List<ConsultHistory> data) {
        super(R.layout.item_consult_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultHistory item) {
        // TextUtils.isEmpty treats both null and "" as no title, so either one shows the
        // placeholder text.
        helper.setText(R.id.tv_consult_title, TextUtils.isEmpty(item.getConsultation_title()) ? "暂无问诊标题" : item.getConsultation_title());
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
        // The state code becomes its display text through OrderStateUtils, the same mapping that
        // MyOrderAdapter uses.
        helper.setText(R.id.tv_state, OrderStateUtils.getCurrentStateStr(item.getState()));
    }
}
