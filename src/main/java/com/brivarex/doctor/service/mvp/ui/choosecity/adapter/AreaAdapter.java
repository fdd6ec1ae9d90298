/*
 * Binds a list of Area items to the item_area row layout and writes each area's name into the
 * row's text view. The list passed in becomes the adapter's data.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity.adapter;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of areas, each showing its name.
 */
public class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    public AreaAdapter(List<Area> data) {
        super(R.layout.item_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Area item) {
        helper.setText(R.id.tv_area_name, item.getName());
    }
}
