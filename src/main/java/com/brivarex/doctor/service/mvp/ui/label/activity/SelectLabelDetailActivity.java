/*
 * Lists the labels of the department passed in the intent, page by page, and gives the tapped
 * label to the patient. getLauncherIntent sends the patient and consultation ids along with the
 * department. Together with the tapped label, they go to the presenter's setPatientLabel, whose
 * answer onLabelSet returns the label and closes the screen. Refresh asks for the first page and
 * load more for the next. showLabels and endLoadList report each page's result.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSelectLabelDetailComponent;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelDetailPresenter;
import com.brivarex.doctor.service.mvp.ui.label.adapter.SelectLabelAdapter;
import com.brivarex.doctor.service.utils.RvUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels of one department. Picking one gives it to the patient and returns it under
 * "label_detail".
 */
public class SelectLabelDetailActivity extends YBaseActivity<SelectLabelDetailPresenter> implements SelectLabelDetailContract.View {
    /**
     * Key of the department parcelable; the patient and consultation ids use SelectLabelActivity's
     * keys.
     */
    public static final String EXTRA_DEPT = "dept";

    private SmartRefreshLayout mRefreshLayout;
    /**
     * The list given to the adapter at construction; showLabels clears it on refresh and compares
     * its size with the total.
     */
    private final List<UserLabel> mLabels = new ArrayList<>();
    private SelectLabelAdapter mAdapter;
    private UserLabel mDept;

    /**
     * Puts the department and both ids under the extras that initData reads back.
     */
    public static Intent getLauncherIntent(Context context, UserLabel dept, int patientId, int consultationId) {
        return new Intent(context, SelectLabelDetailActivity.class)
                .putExtra(EXTRA_DEPT, dept)
                .putExtra(SelectLabelActivity.EXTRA_PATIENT_ID, patientId)
                .putExtra(SelectLabelActivity.EXTRA_CONSULTATION_ID, consultationId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectLabelDetailComponent.builder()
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
        mDept = getIntent().getParcelableExtra(EXTRA_DEPT);
        // Both ids fall back to -1 when absent and are passed on to the presenter unchanged.
        int patientId = getIntent().getIntExtra(SelectLabelActivity.EXTRA_PATIENT_ID, -1);
        int consultationId = getIntent().getIntExtra(SelectLabelActivity.EXTRA_CONSULTATION_ID, -1);
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText(mDept.getName());
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        RecyclerView rvLabels = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        rvLabels.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectLabelAdapter(mLabels);
        rvLabels.setAdapter(mAdapter);
        RvUtils.setEmptyView(rvLabels, mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.setPatientLabel(patientId, mAdapter.getItem(position), consultationId));
        mRefreshLayout.setOnRefreshListener(v -> mPresenter.getLabels(mDept.getId(), true));
        mRefreshLayout.setOnLoadMoreListener(v -> mPresenter.getLabels(mDept.getId(), false));
        // Loads the first page as soon as the screen opens.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showLabels(ListData<UserLabel> listData, boolean refresh) {
        // A refresh drops the earlier rows before the first page is added.
        if (refresh) {
            mLabels.clear();
        }
        mAdapter.addData(listData.getItems());
        // Load more stays on while fewer labels are held than the total: with a count of 15 and
        // pages of 10, it is on at 10 and off at 15.
        mRefreshLayout.setEnableLoadMore(mLabels.size() < listData.getCount());
    }

    @Override
    public void endLoadList(boolean refresh) {
        // Ends whichever spinner began the request.
        if (refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLabelSet(UserLabel label) {
        // The caller reads the chosen label under label_detail.
        setResult(RESULT_OK, new Intent().putExtra("label_detail", label));
        finish();
    }
}
