/*
 * Shows each drug's name, spec and manufacturer. An unselected drug shows the add icon and a
 * selected one the reduce icon; both are child clicks handled by the list's listener.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Drugs to pick: add selects, reduce (shown once selected) unselects.
 */
public class RpDrugSelectAdapter extends BaseQuickAdapter<MedicineEntity, BaseViewHolder> {

    public RpDrugSelectAdapter(List<MedicineEntity> data) {
        super(R.layout.item_rp_drug, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineEntity item) {
        // The two setGone calls are complementary, so each row shows exactly one of add or reduce;
        // both clicks are registered because a gone icon cannot be tapped anyway.
        helper.setText(R.id.tv_name, item.getMed_name())
                .setText(R.id.tv_spec, item.getMed_spec() + "  " + item.getManufacturer())
                .setGone(R.id.iv_reduce, item.isSelected())
                .setGone(R.id.iv_add, !item.isSelected())
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_reduce);
    }
}
