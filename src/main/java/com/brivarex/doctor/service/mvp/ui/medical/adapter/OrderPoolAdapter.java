/*
 * Fills one row of the order pool with the patient's name, the consult kind (2 meaning video, any
 * other value picture-and-text), the title and the formatted time, and registers the accept button
 * as a child click.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one unconfirmed order to item_order_pool; its accept button is a child click.
 */
public class OrderPoolAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public OrderPoolAdapter(List<Order> data) {
        super(R.layout.item_order_pool, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        helper.setText(R.id.tv_name, item.getPatient().getName());
        helper.setText(R.id.tv_out_type, item.getConsult_type() == 2 ? "视频问诊" : "图文问诊");
        helper.setText(R.id.tv_consult_title, item.getConsultation_title());
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
        // The accept action is left to the list's child-click listener, which receives the row's
        // position.
        helper.addOnClickListener(R.id.btn_accept);
    }
}
