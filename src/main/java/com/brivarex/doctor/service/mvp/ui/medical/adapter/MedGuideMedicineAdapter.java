/*
 * Binds a medication-guide medicine's name, manufacturer and spec. The deletable flag, fixed at
 * construction, decides whether the row shows its delete button, which is a child click.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Medicines of the medication guide: search results, or the chosen ones with a delete button.
 */
public class MedGuideMedicineAdapter extends BaseQuickAdapter<MedGuideMedicine, BaseViewHolder> {
    /**
     * True for the chosen-medicine list and false for search results; it is the same for every
     * row.
     */
    private final boolean deletable;

    public MedGuideMedicineAdapter(List<MedGuideMedicine> data, boolean deletable) {
        super(R.layout.item_med_guide_medicine, data);
        this.deletable = deletable;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedGuideMedicine item) {
        // setGone(id, true) makes the button visible, so the button shows only when deletable; the
        // click is always registered, but a gone view cannot be tapped.
        helper.setText(R.id.med_name_tv, item.getMed_name())
                .setText(R.id.med_manufacturer_name_tv, item.getManu_facturer())
                .setText(R.id.med_spec_tv, item.getMed_spec())
                .setGone(R.id.delete_btn, deletable)
                .addOnClickListener(R.id.delete_btn);
    }
}
