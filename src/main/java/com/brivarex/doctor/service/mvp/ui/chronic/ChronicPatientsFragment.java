/*
 * Lists chronic patients page by page in a pull-to-refresh list, and appends a page on load more.
 * It reloads from the first page when the tab changes, when the list is pulled down, or when the
 * fragment resumes. Each request goes to the presenter with a refresh flag and whether the
 * consulting tab is selected. The presenter answers with showPatients and then endLoadList, both
 * carrying the same flag. Tapping a row opens the consultation detail for that row's id.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.di.component.DaggerChronicPatientsComponent;
import com.brivarex.doctor.service.mvp.contract.ChronicPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;
import com.brivarex.doctor.service.utils.RvUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 慢病患者: the patients in consultation and all chronic patients, in two tabs, and the search.
 */
public final class ChronicPatientsFragment extends YBaseFragment<ChronicPatientPresenter> implements ChronicPatientContract.View {
    /**
     * Tab 0 is 问诊中 and tab 1 is 全部, added in initData; the selected position decides which list
     * each request asks for.
     */
    TabLayout tabLayout;
    /**
     * The root view in which initData looks up the refresh layout and the list.
     */
    View fragmentContainer;

    private SmartRefreshLayout mRefreshLayout;
    private ChronicPatientAdapter mAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerChronicPatientsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chronic_patients, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRefreshLayout = fragmentContainer.findViewById(com.brivarex.doctor.service.yibao.R.id.refreshLayout);
        RecyclerView recyclerView = fragmentContainer.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerView.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8.0F, R.color.main_background));
        mAdapter = new ChronicPatientAdapter(new ArrayList<>());
        // The position indexes the adapter's own data, which showPatients keeps in load order.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                launchActivity(SingleDiseaseConsultDtlActivity.getLauncherIntent(getBaseActivity(), mAdapter.getItem(position).getId())));
        recyclerView.setAdapter(mAdapter);
        RvUtils.setEmptyView(recyclerView, mAdapter, "暂无患者");

        // Pull-down asks for the first page again and load more asks for the next one; both read
        // the selected tab at the moment of the request.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadPatients(true, isConsultingTab(), null));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadPatients(false, isConsultingTab(), null));
        tabLayout.addTab(tabLayout.newTab().setText("问诊中"));
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        // The listener is added after both tabs exist, so selecting the first tab while tabs are
        // added loads nothing; the first list comes from autoRefresh in onResume. Switching tabs
        // reloads from the first page, and reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.loadPatients(true, isConsultingTab(), null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private boolean isConsultingTab() {
        return tabLayout.getSelectedTabPosition() == 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads the list; under
        // MainActivity's showTab only the shown tab is allowed to reach resumed.
        mRefreshLayout.autoRefresh();
    }

    void gotoSearch() {
        launchActivity(new Intent(getBaseActivity(), ChronicPatientSearchActivity.class));
    }

    @Override
    public void showPatients(ListData<ChronicConsultPatient> data, boolean refresh) {
        // On refresh the old rows are dropped before the first page is added; otherwise the page
        // is appended after them.
        if (refresh) {
            mAdapter.getData().clear();
        }
        mAdapter.addData(data.getItems());
        // Load more stays on while fewer rows are held than the total count: with a count of 25
        // and pages of 10, it is still on at 20 rows and turns off at 25.
        mRefreshLayout.setEnableLoadMore(mAdapter.getData().size() < data.getCount());
    }

    @Override
    public void endLoadList(boolean refresh) {
        // Stops the spinner that began the request: the refresh header for a first page, the
        // footer for load more.
        if (refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }
}
