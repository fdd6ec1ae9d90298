/*
 * Shows the list of ComplainInfo records. Dagger wires the screen to its presenter. initData then
 * sets up a vertical RecyclerView backed by an adapter and asks the presenter for the list. The
 * presenter answers through onLoadComplainInfoSuccess, which passes the returned items to that
 * adapter. The back view simply closes the screen.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerProblemFeedbackHistoryComponent;
import com.brivarex.doctor.service.di.module.ProblemFeedbackHistoryModule;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackHistoryPresenter;
import com.brivarex.doctor.service.mvp.ui.mine.adapter.ProblemFeedbackHistoryAdapter;
import com.brivarex.doctor.service.utils.RvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:问题反馈历史
 */

public class ProblemFeedbackHistoryActivity extends YBaseActivity<ProblemFeedbackHistoryPresenter> implements ProblemFeedbackHistoryContract.View {


    /**
     * The title and back view ids come from the yibao R class, while the list id comes from the
     * app's own R class imported above.
     */
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.rv_feedback_history)
    RecyclerView mRvFeedbackHistory;

    /**
     * Starts empty and is handed to the adapter when the adapter is created, so no rows show until
     * the presenter responds.
     */
    private List<ComplainInfo> mComplainInfoList = new ArrayList<>();
    private ProblemFeedbackHistoryAdapter mProblemFeedbackHistoryAdapter;

    /**
     * 获取启动该 Activity 的 Intent
     */
    public static Intent getLauncherIntent(Context context) {
        return new Intent(context, ProblemFeedbackHistoryActivity.class);
    }

    /**
     * Builds the Dagger component from the shared AppComponent and a module that holds this view;
     * the inject call supplies the presenter that initData later calls.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerProblemFeedbackHistoryComponent
                .builder()
                .appComponent(appComponent)
                .problemFeedbackHistoryModule(new ProblemFeedbackHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_problem_feedback_history;
    }

    /**
     * The list gets its layout manager and adapter before getComplainList is called, so the
     * adapter already exists when the response arrives.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitleBarTitle.setText("我要反馈");
        mRvFeedbackHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvFeedbackHistory.addItemDecoration(RvUtils.createItemDecoration(this, 10, R.color.main_background));
        mProblemFeedbackHistoryAdapter = new ProblemFeedbackHistoryAdapter(mComplainInfoList);
        mRvFeedbackHistory.setAdapter(mProblemFeedbackHistoryAdapter);

        mPresenter.getComplainList();
    }

    @OnClick(com.brivarex.doctor.service.yibao.R.id.tv_back)
    public void onTvBack() {
        onBackPressed();
    }


    /**
     * Receives the presenter's result and passes only getItems() to the adapter; no other part of
     * ListData is used here.
     */
    @Override
    public void onLoadComplainInfoSuccess(ListData<ComplainInfo> listData) {
        mProblemFeedbackHistoryAdapter.addData(listData.getItems());
    }


}
