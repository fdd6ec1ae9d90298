/*
 * Binds each finished order to an item_my_order row. Each row shows the patient name, a service
 * label built from the order's out type, special flag and consult type, the formatted creation
 * time, the consultation title or an empty-state view, and an optional order-source line; the
 * state view is always gone in this list.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.constant.PrescriptionOrderType;
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder;
import com.brivarex.doctor.service.utils.DateUtils;

import java.util.List;
import java.util.Objects;

public class FinishedOrderAdapter extends BaseQuickAdapter<FinishedOrder, BaseViewHolder> {

    public FinishedOrderAdapter(List<FinishedOrder> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishedOrder item) {
        helper.setText(R.id.tv_name, item.getPatient_name());
        helper.setGone(R.id.tv_state, true);
        // The label starts as the special-flag name looked up in the table that matches the out
        // type. Any other out type starts from an empty string.
        String outType;
        if (Objects.equals(Constants.OutType.CONSULT, item.getOut_type())) {
            outType = OrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag());
        } else if (Objects.equals(Constants.OutType.PRESCRIPTION, item.getOut_type())) {
            outType = PrescriptionOrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag());
        } else {
            outType = "";
        }
        // Consult type 1 appends "图文" and 2 appends "视频"; any other value adds nothing. An unknown
        // out type with consult type 2 therefore shows just "视频".
        if (item.getConsult_type() == 1) {
            outType = outType + "图文";
        } else if (item.getConsult_type() == 2) {
            outType = outType + "视频";
        }
        helper.setText(R.id.tv_out_type, outType);
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
        // A null or empty title shows the placeholder view instead of the title view.
        if (TextUtils.isEmpty(item.getConsultation_title())) {
            helper.setVisible(R.id.tv_consult_empty, true);
            helper.setVisible(R.id.tv_consult_title, false);
        } else {
            helper.setVisible(R.id.tv_consult_empty, false);
            helper.setVisible(R.id.tv_consult_title, true);
            helper.setText(R.id.tv_consult_title, item.getConsultation_title());
        }
        if (!TextUtils.isEmpty(item.getOrder_source_name())) {
            helper.setVisible(R.id.tv_order_source, true);
            helper.setText(R.id.tv_order_source, "订单来源：" + item.getOrder_source_name());
        } else {
            helper.setVisible(R.id.tv_order_source, false);
        }

    }
}
