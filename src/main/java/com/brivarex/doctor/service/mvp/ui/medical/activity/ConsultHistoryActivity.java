/*
 * Pages through one patient's consultations with one doctor, whose ids come from the intent built
 * by getLauncherIntent. SmartRefreshLayout drives the loading: a refresh or load-more gesture
 * calls the presenter's getHistory with a refresh flag. The presenter answers with showHistory,
 * then with endLoadList carrying the same flag. Tapping a row routes to ConsultDtlRpActivity with
 * that consultation's id.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerConsultHistoryComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.ConsultHistoryPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultHistoryAdapter;
import com.brivarex.doctor.service.utils.RvUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A patient's consultations with this doctor, paged; a row opens that consultation.
 */
public class ConsultHistoryActivity extends YBaseActivity<ConsultHistoryPresenter> implements ConsultHistoryContract.View {
    /**
     * Both extras are read in initData and default to -1 when absent.
     */
    public static final String EXTRA_PATIENT_ID = "patient_id";
    public static final String EXTRA_DOCTOR_ID = "doctor_id";

    /**
     * The list the adapter is built on; showHistory empties it on a refresh.
     */
    private final List<ConsultHistory> mHistory = new ArrayList<>();
    private ConsultHistoryAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    public static Intent getLauncherIntent(Context context, int patientId, int doctorId) {
        return new Intent(context, ConsultHistoryActivity.class)
                .putExtra(EXTRA_PATIENT_ID, patientId)
                .putExtra(EXTRA_DOCTOR_ID, doctorId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerConsultHistoryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int patientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, -1);
        int doctorId = getIntent().getIntExtra(EXTRA_DOCTOR_ID, -1);
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("问诊记录");
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        RecyclerView rvHistory = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(RvUtils.createItemDecoration(this, 8, R.color.main_background));
        mAdapter = new ConsultHistoryAdapter(mHistory);
        rvHistory.setAdapter(mAdapter);
        RvUtils.setEmptyView(rvHistory, mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle args = new Bundle();
            // "consultId" is the key ConsultDtlRpActivity reads its id from.
            args.putInt("consultId", mAdapter.getItem(position).getId());
            RouterNav.go(this, "/app/ConsultDtlRpActivity", args);
        });
        // true starts over from the first page; false asks for the next page.
        mRefreshLayout.setOnRefreshListener(v -> mPresenter.getHistory(patientId, doctorId, true));
        mRefreshLayout.setOnLoadMoreListener(v -> mPresenter.getHistory(patientId, doctorId, false));
        // Starts the first load by firing the refresh listener set above.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showHistory(ListData<ConsultHistory> data, boolean refresh) {
        // A refresh drops the old rows before the new page is added.
        if (refresh) {
            mHistory.clear();
        }
        mAdapter.addData(data.getItems());
        // Load more stays on while fewer rows are held than the server's total. With a total of 25
        // and 10 rows held it stays on; once 25 are held it turns off.
        mRefreshLayout.setEnableLoadMore(mHistory.size() < data.getCount());
    }

    @Override
    public void endLoadList(boolean refresh) {
        // Stops whichever indicator matches the request, refresh or load more.
        if (refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
}
