/*
 * Binds UserLabel entries to item_user_label rows, each showing the label's name. While the
 * editable flag is on, each row also shows a delete icon, and clicks on that icon go to the
 * adapter's child-click listener.
 */
package com.brivarex.doctor.service.mvp.ui.label.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A patient's labels as chips; in edit mode each shows its delete icon.
 */
public class UserLabelDelAbleAdapter extends BaseQuickAdapter<UserLabel, BaseViewHolder> {
    private boolean mEditable;

    public UserLabelDelAbleAdapter(List<UserLabel> data) {
        super(R.layout.item_user_label, data);
    }

    public boolean isEditable() {
        return mEditable;
    }

    /**
     * Every row is redrawn so each delete icon picks up the new flag at once.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabel item) {
        helper.setText(R.id.tv_label, item.getName());
        // setGone shows the icon when the flag is true and removes it from the layout when false.
        helper.setGone(R.id.iv_delete_label, mEditable);
        helper.addOnClickListener(R.id.iv_delete_label);
    }
}
