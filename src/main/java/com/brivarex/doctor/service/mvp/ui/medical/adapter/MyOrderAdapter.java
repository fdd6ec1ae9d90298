/*
 * Fills one order row of the doctor's order list. The order type name comes from the prescription
 * table when out type is 2 and from the consult table otherwise, the state is always shown, the
 * order-source view is always hidden, and an empty title swaps the title for an empty-state view.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.constant.PrescriptionOrderType;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * One of the doctor's orders on item_my_order: patient, state, type, time and title.
 */
public class MyOrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public MyOrderAdapter(List<OrderInfo> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        helper.setText(R.id.tv_name, item.getPatient_name());
        // setGone(id, true) makes the state view visible on every row.
        helper.setGone(R.id.tv_state, true);
        helper.setText(R.id.tv_state, OrderStateUtils.getCurrentStateStr(item.getState()));
        // Objects.equals lets a null out type fall through to OrderType instead of throwing; only
        // 2 picks PrescriptionOrderType.
        helper.setText(R.id.tv_out_type, Objects.equals(2, item.getOut_type())
                ? PrescriptionOrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag())
                : OrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag()));
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
        // Null or "" both count as no title.
        boolean noTitle = TextUtils.isEmpty(item.getConsultation_title());
        // The two views are swapped with setVisible, which hides without collapsing, so the row
        // keeps its height either way.
        helper.setVisible(R.id.tv_consult_empty, noTitle);
        helper.setVisible(R.id.tv_consult_title, !noTitle);
        helper.setText(R.id.tv_consult_title, item.getConsultation_title());
        // The source view is hidden on every row.
        helper.setGone(R.id.tv_order_source, false);
    }
}
