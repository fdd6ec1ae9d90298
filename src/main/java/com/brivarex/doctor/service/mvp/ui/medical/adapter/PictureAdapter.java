/*
 * Loads each picture url with Glide into the row's image view, one picture per row.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.widget.ImageView;

import com.brivarex.doctor.service.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The patient's pictures of a consultation, each loaded from its url.
 */
public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(List<String> data) {
        super(R.layout.item_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        // The load runs on every bind, so a recycled row is reloaded with its new url rather than
        // keeping the previous picture.
        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.iv_picture));
    }
}
