/*
 * Binds each UserLabel to an item_select_label row that shows only its name; no click handling is
 * set here, so screens such as SelectLabelDetailActivity attach their own.
 */
package com.brivarex.doctor.service.mvp.ui.label.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One department or label per row, by name.
 */
public class SelectLabelAdapter extends BaseQuickAdapter<UserLabel, BaseViewHolder> {

    public SelectLabelAdapter(List<UserLabel> data) {
        super(R.layout.item_select_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabel item) {
        helper.setText(R.id.tv_label_name, item.getName());
    }
}
