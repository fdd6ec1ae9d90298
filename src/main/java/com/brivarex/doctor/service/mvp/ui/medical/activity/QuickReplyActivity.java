/*
 * Lists the doctor's quick replies with pull-to-refresh paging. A row's child view deletes a reply
 * and a text dialog adds one, both through the presenter, which answers with showReplies and
 * endLoad. When the screen is opened with the int extra "from" equal to 1, a tapped reply is
 * posted on the event bus with the tag "get_reply" and the screen closes; this is how the
 * prescription editor fills its remark.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.di.component.DaggerQuickReplyComponent;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.QuickReplyPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.QuickReplyAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's quick replies ("/app/QuickReplyActivity"): add and delete them; opened with the int
 * extra "from" = 1, a tapped reply goes back on "get_reply" and the screen closes.
 */
public class QuickReplyActivity extends YBaseActivity<QuickReplyPresenter> implements QuickReplyContract.View {
    /**
     * Value of the "from" extra that turns tapping a row into picking it.
     */
    private static final int FROM_PICK = 1;

    TextView mTvTitleBarTitle;
    RecyclerView mRvQuickReply;
    SmartRefreshLayout mRefreshQuickReply;

    private final List<QuickReply> replies = new ArrayList<>();
    private QuickReplyAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerQuickReplyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_quick_reply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        boolean pick = getIntent().getIntExtra("from", 0) == FROM_PICK;
        mTvTitleBarTitle.setText("快捷回复");
        adapter = new QuickReplyAdapter(replies);
        mRvQuickReply.setLayoutManager(new LinearLayoutManager(this));
        mRvQuickReply.setAdapter(adapter);
        // Outside pick mode, tapping a row does nothing; only its child view, which deletes,
        // reacts.
        if (pick) {
            adapter.setOnItemClickListener((a, view, position) -> {
                Bus.post(replies.get(position), "get_reply");
                finish();
            });
        }
        adapter.setOnItemChildClickListener((a, view, position) -> mPresenter.deleteReply(replies.get(position)));
        mRefreshQuickReply.setOnRefreshListener(refreshLayout -> mPresenter.loadReplies(true));
        mRefreshQuickReply.setOnLoadMoreListener(refreshLayout -> mPresenter.loadReplies(false));
        // Starts the first load through the refresh listener, so the list opens on page one.
        mRefreshQuickReply.autoRefresh();
    }

    @Override
    public void showReplies(ListData<QuickReply> data, boolean refresh) {
        // A refresh replaces the list and load more appends to it; load more stays on only while
        // fewer replies are held than the total count.
        if (refresh) {
            replies.clear();
        }
        adapter.addData(data.getItems());
        mRefreshQuickReply.setEnableLoadMore(replies.size() < data.getCount());
    }

    @Override
    public void endLoad() {
        // Both indicators are stopped because the callback does not say which request ended.
        mRefreshQuickReply.finishRefresh();
        mRefreshQuickReply.finishLoadMore();
    }

    void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.ll_add_label) {
            EditText input = new EditText(this);
            new AlertDialog.Builder(this)
                    .setTitle("添加快捷回复")
                    .setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("添加", (dialog, which) -> {
                        String content = input.getText().toString().trim();
                        // Input of only spaces is refused with a message; the dialog closes either
                        // way, so the user must open it again.
                        if (content.isEmpty()) {
                            showMessage("请输入回复内容");
                        } else {
                            mPresenter.addReply(content);
                        }
                    })
                    .show();
        }
    }
}
