/*
 * Binds each announcement row through BaseQuickAdapter's convert callback, filling the title, the
 * created_at time formatted by DateUtils.formatTime, and an unread mark from the item.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One announcement: title, time, and the unread mark until it is read.
 */
public class AnnouncementAdapter extends BaseQuickAdapter<Announcement, BaseViewHolder> {

    public AnnouncementAdapter(List<Announcement> data) {
        super(R.layout.item_announcement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Announcement item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
        // The flag passed to setGone means visible, so the tv_unread mark shows only while
        // isIs_read() is false and disappears once the item is read.
        helper.setGone(R.id.tv_unread, !item.isIs_read());
    }
}
