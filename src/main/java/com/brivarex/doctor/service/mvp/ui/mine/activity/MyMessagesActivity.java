/*
 * Message inbox that loads pages of messages through the presenter into a list where tapping a row
 * opens CheckStateActivity with that message's link value. The refresh listeners set the page
 * field, and the presenter callbacks getMsgListSuccess and endLoadList read it to decide whether
 * to replace the rows and which animation to finish. The adapter is built over mMsgBoxes, so
 * clearing that list empties the adapter's data.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyMessagesComponent;
import com.brivarex.doctor.service.di.module.MyMessagesModule;
import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MsgBox;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;
import com.brivarex.doctor.service.mvp.presenter.MyMessagesPresenter;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMessagesActivity extends YBaseActivity<MyMessagesPresenter> implements MyMessagesContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.rv_msg_list)
    RecyclerView mRvMsgList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Passed into the adapter as its backing list, so clear() on page 1 removes the rows shown.
     */
    private List<MsgBox> mMsgBoxes;
    private MessageListAdapter mMessageListAdapter;
    /**
     * 1-based page last requested; it is changed only by the refresh listeners.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyMessagesComponent.builder()
                .appComponent(appComponent)
                .myMessagesModule(new MyMessagesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("消息");
        mMsgBoxes = new ArrayList<>();
        mMessageListAdapter = new MessageListAdapter(mMsgBoxes);
        mRvMsgList.setLayoutManager(new LinearLayoutManager(this));
        mRvMsgList.setAdapter(mMessageListAdapter);
        // Opens CheckStateActivity with the tapped message's link_value.
        mMessageListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgBox msgBox = (MsgBox) adapter.getItem(position);
            Intent intent = CheckStateActivity.getLauncherIntent(this, msgBox.getLink_value());
            launchActivity(intent);
        });

        // Shows the given empty text, but only once endLoadList has enabled the empty view.
        RvUtils.setEmptyView(mRvMsgList, mMessageListAdapter, "暂无消息");
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes getMsgListSuccess clear the old messages.
            page = 1;
            mPresenter.getMsgList(page);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances before requesting, so the second request asks for page 2.
            page++;
            mPresenter.getMsgList(page);
        });
        // Triggers the refresh listener, so the first page loads as if the user had pulled.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Stops the refresh animation for page 1 and the load-more animation otherwise, then allows
     * the empty view to show.
     */
    @Override
    public void endLoadList() {
        if (page == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        mMessageListAdapter.isUseEmpty(true);
    }

    /**
     * The back button simply finishes the activity.
     */
    @OnClick(com.brivarex.doctor.service.yibao.R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_messagesv2;
    }

    @Override
    public void getMsgListSuccess(GetMsgListResponse getMsgListResponse) {
        if (page == 1) {
            mMsgBoxes.clear();
        }
        mMessageListAdapter.addData(getMsgListResponse.getMsg_list());
        // Load-more stays on while fewer messages are held than total_count; for example, 10 of 30
        // loaded keeps it on.
        mSmartRefreshLayout.setEnableLoadMore(mMessageListAdapter.getData().size() < getMsgListResponse.getTotal_count());
    }

    /**
     * Binds each MsgBox into item_message_info_list.
     */
    private static class MessageListAdapter extends BaseQuickAdapter<MsgBox, BaseViewHolder> {

        public MessageListAdapter(List<MsgBox> msgBoxes) {
            super(R.layout.item_message_info_list, msgBoxes);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgBox item) {
            // Formats add_time through DateUtils.formatDisplayTime for the time label.
            helper.setText(R.id.msg_time, DateUtils.formatDisplayTime(item.getAdd_time()));
            helper.setText(R.id.msg_name, item.getMsg_subject());
            // BaseQuickAdapter's setGone shows the view when the flag is true, so the description,
            // photo and see-detail views appear only when their fields are non-empty.
            helper.setGone(R.id.msg_desc, !TextUtils.isEmpty(item.getMsg_content()));
            helper.setGone(R.id.msg_photo, !TextUtils.isEmpty(item.getImg_src()));
            helper.setGone(R.id.msg_see_detail, !TextUtils.isEmpty(item.getLink_value()));

            // Text is set only for visible descriptions; a hidden one may keep a recycled row's
            // old text.
            if(!TextUtils.isEmpty(item.getMsg_content())) {
                helper.setText(R.id.msg_desc, item.getMsg_content());
            }

            if(!TextUtils.isEmpty(item.getImg_src())) {
                // Loads the image through GlideUtils into the photo view only when a source is
                // present.
                GlideUtils.loadImageView(mContext, item.getImg_src(), helper.getView(R.id.msg_photo));
            }
        }
    }
}
