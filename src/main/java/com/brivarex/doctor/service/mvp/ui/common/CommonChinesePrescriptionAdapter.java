/*
 * Binds a common herbal prescription into the shared prescription row, with its name over a herb
 * line built by HistoryPrescriptionAdapter.herbsText.
 */
package com.brivarex.doctor.service.mvp.ui.common;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.ui.history.HistoryPrescriptionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A common prescription: name and herbs, with a delete button when the list may be modified.
 */
public class CommonChinesePrescriptionAdapter extends BaseQuickAdapter<CommonChinesePrescription, BaseViewHolder> {
    /**
     * Fixed at construction and applied to every row.
     */
    private final boolean modifiable;

    public CommonChinesePrescriptionAdapter(List<CommonChinesePrescription> data, boolean modifiable) {
        super(R.layout.item_prescription, data);
        this.modifiable = modifiable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChinesePrescription item) {
        // setGone shows the delete button when modifiable is true and hides it otherwise; its
        // clicks go to the adapter's child-click listener together with the row position.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_medicines, HistoryPrescriptionAdapter.herbsText(item.getMedicines()))
                .setGone(R.id.delete_btn, modifiable)
                .addOnClickListener(R.id.delete_btn);
    }
}
