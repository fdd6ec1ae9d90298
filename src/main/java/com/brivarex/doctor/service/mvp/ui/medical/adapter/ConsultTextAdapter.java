package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.brivarex.doctor.service.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One line of text per item: the drugs of a prescription, the operations of a consultation.
 */
public class ConsultTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConsultTextAdapter(List<String> data) {
        super(R.layout.item_consult_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_text, item);
    }
}
