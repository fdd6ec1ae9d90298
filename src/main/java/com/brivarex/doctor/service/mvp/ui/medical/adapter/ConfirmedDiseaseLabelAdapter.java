/*
 * Binds each confirmed disease name to a label row and registers its delete icon as a child click,
 * so the list's child-click listener gets the row's position.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.brivarex.doctor.service.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The confirmed diseases of a summary, each with a delete icon.
 */
public class ConfirmedDiseaseLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConfirmedDiseaseLabelAdapter(List<String> data) {
        super(R.layout.item_confirmed_disease_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label_name, item).addOnClickListener(R.id.iv_delete_label);
    }
}
