/*
 * Lists a patient's past Chinese-medicine prescriptions, paged through pull-to-refresh and
 * load-more. initData reads the ConsultInfo extra and wires the adapter and refresh listeners,
 * then autoRefresh starts the first page. The presenter sends pages back through onRefreshData and
 * onLoadMoreData, and stops the spinners through endRefresh and endLoadMore. Tapping an entry
 * routes to the prescription editor with that entry converted into prescription info, and this
 * screen closes.
 */
package com.brivarex.doctor.service.mvp.ui.history.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerHistoryPrescriptionComponent;
import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.HistoryPrescriptionPresenter;
import com.brivarex.doctor.service.mvp.ui.history.HistoryPrescriptionAdapter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryPrescriptionActivity extends YBaseActivity<HistoryPrescriptionPresenter> implements HistoryPrescriptionContract.View {

    @BindView(com.brivarex.doctor.service.R.id.history_chinese_prescription_rv)
    RecyclerView vHistoryChinesePrescriptionRv;
    @BindView(R.id.tv_back)
    TextView vBack;
    @BindView(R.id.tv_titlebar_title)
    TextView vTitle;
    @BindView(com.brivarex.doctor.service.R.id.list_empty_wrapper)
    View vEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Intent extra key for the Parcelable ConsultInfo. The patient id used for every page request
     * is read from it.
     */
    public static final String KEY_CONSULT_INFO = "consult_info";

    ConsultInfo consultInfo;

    /**
     * Handed to the adapter's constructor. The size checks and the item click read this list, so
     * they rely on the adapter adding its items to this same list.
     */
    private List<HistoryChinesePrescription> list = new ArrayList<>();
    private HistoryPrescriptionAdapter historyPrescriptionAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.brivarex.doctor.service.R.layout.activity_history_prescription;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHistoryPrescriptionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ViewUtils.text(vTitle, "历史中药方");
        vBack.setOnClickListener(v -> onBackPressed());
        // Must be set before autoRefresh fires, because both listeners read consultInfo's patient.
        consultInfo = getIntent().getParcelableExtra(KEY_CONSULT_INFO);
        historyPrescriptionAdapter = new HistoryPrescriptionAdapter(list);
        vHistoryChinesePrescriptionRv.setAdapter(historyPrescriptionAdapter);
        vHistoryChinesePrescriptionRv.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh(consultInfo.getPatient().getPatient_id()));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore(consultInfo.getPatient().getPatient_id()));
        historyPrescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryChinesePrescription item = list.get(position);
            openAppConsultRpEdit(item);
            // Closes this screen after routing, so going back from the editor skips the history
            // list.
            finish();
        });

        // Shows the refresh animation and fires the refresh listener, which loads the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefreshData(ListData<HistoryChinesePrescription> data) {
        // Clears the old page before appending, so a refresh replaces the list instead of growing
        // it.
        list.clear();
        historyPrescriptionAdapter.addData(data.getItems());
        // Enables load-more only while fewer items are held than the server's total. For example,
        // with 10 loaded of 25 it stays on, and once 25 are loaded it turns off.
        refreshLayout.setEnableLoadMore(list.size() < data.getCount());
        renderEmpty();
    }

    @Override
    public void onLoadMoreData(ListData<HistoryChinesePrescription> data) {
        historyPrescriptionAdapter.addData(data.getItems());
        refreshLayout.setEnableLoadMore(list.size() < data.getCount());
        renderEmpty();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void endLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * 跳转到处方编写
     */
    private void openAppConsultRpEdit(HistoryChinesePrescription item) {
        // Keys read by the editor at "/app/ConsultRpEditActivity": consult id, end time and
        // extension flag, the Chinese-consult prescription type, the patient, and the chosen
        // history item converted by the presenter.
        Bundle param = new Bundle();
        param.putInt("consultId", consultInfo.getId());
        param.putString("consultEndTime", consultInfo.getConsult_end_time());
        param.putBoolean("canExtendTime", consultInfo.getCan_extend_time());
        param.putInt("rpType", Constants.RpType.CONSULT_CHINESE);
        param.putInt("prescription_type", 1);
        param.putParcelable("patient_data", consultInfo.getPatient());
        param.putParcelable("prescription_info", mPresenter.convertPrescriptionInfo(consultInfo, item));
        RouterNav.go(HistoryPrescriptionActivity.this,
                "/app/ConsultRpEditActivity",
                param);
    }

    private void renderEmpty() {
        // Passes whether the list is empty to ViewUtils.toggle for the empty wrapper, after every
        // refresh or load-more page.
        ViewUtils.toggle(list.size() == 0, vEmpty);
    }
}
