/*
 * Shows each consult-type tag's name and marks the view selected when the tag is selected, so the
 * layout's selector draws the chosen tag differently.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultSumTagEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The consult-type tags of a summary; the chosen one is drawn selected.
 */
public class ConsultSumTagAdapter extends BaseQuickAdapter<ConsultSumTagEntity, BaseViewHolder> {

    public ConsultSumTagAdapter(List<ConsultSumTagEntity> data) {
        super(R.layout.item_consult_sum_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultSumTagEntity item) {
        TextView tag = helper.getView(R.id.tv_item_text);
        tag.setText(item.getName());
        // Set on every bind, so a recycled row never keeps the selection of the tag it showed
        // before.
        tag.setSelected(item.isSelected());
    }
}
