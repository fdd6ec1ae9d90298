/*
 * Fills one feedback row with the formatted time, the content, and either the reply prefixed with
 * "回复：" or "待回复" when no reply is present.
 */
package com.brivarex.doctor.service.mvp.ui.mine.adapter;

import android.text.TextUtils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One feedback per row: its time, its text and the reply, or 待回复 while there is none.
 */
public class ProblemFeedbackHistoryAdapter extends BaseQuickAdapter<ComplainInfo, BaseViewHolder> {

    public ProblemFeedbackHistoryAdapter(List<ComplainInfo> data) {
        super(R.layout.item_problem_feedback_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainInfo item) {
        helper.setText(R.id.tv_feedback_time, DateUtils.formatTime(item.getCreated_at()));
        helper.setText(R.id.tv_feedback_content, item.getContent());
        // TextUtils.isEmpty treats null and "" alike, so both show the waiting text rather than an
        // empty reply.
        helper.setText(R.id.tv_feedback_reply, TextUtils.isEmpty(item.getReply_content()) ? "待回复" : "回复：" + item.getReply_content());
    }
}
