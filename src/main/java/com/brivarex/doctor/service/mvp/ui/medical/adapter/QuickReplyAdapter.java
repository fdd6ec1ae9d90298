/*
 * Shows each quick reply's ext_content on the disease-label layout, so its delete icon is
 * registered as a child click in the same way.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The doctor's quick replies, each with a delete icon.
 */
public class QuickReplyAdapter extends BaseQuickAdapter<QuickReply, BaseViewHolder> {

    public QuickReplyAdapter(List<QuickReply> data) {
        // The layout is shared with ConfirmedDiseaseLabelAdapter; the view ids used in convert
        // must match it.
        super(R.layout.item_confirmed_disease_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReply item) {
        helper.setText(R.id.tv_label_name, item.getExt_content()).addOnClickListener(R.id.iv_delete_label);
    }
}
