/*
 * Shows the unconfirmed orders a doctor may accept, paged by creation time, behind an
 * authentication banner and a rest banner built from cached DoctorHelper data. render() sets the
 * banners and the status bar and enables refresh only when neither banner shows. Every reload goes
 * through autoRefresh, whose listener asks the presenter for the first page with mFilter. Results
 * return through onPoolOrders and endLoadList, and accept and start-service outcomes through their
 * own callbacks. Event-bus messages on the filter, polling and doctor tags then re-render or
 * reload, and mOrders is the single list that both this fragment and its adapter read.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.di.component.DaggerYBOrderPoolComponent;
import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.constant.AuditStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.YBOrderPoolPresenter;
import com.brivarex.doctor.service.mvp.ui.home.FilterTypeMsg;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.OrderPoolAdapter;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 0 of the home: the unconfirmed orders a doctor may accept, under the same authentication and
 * rest banners and status bar as the in-service tab; the list loads only when neither banner shows.
 */
public class YBOrderPoolFragment extends YBaseFragment<YBOrderPoolPresenter> implements YBOrderPoolContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    @BindView(com.brivarex.doctor.service.yibao.R.id.recyclerView)
    RecyclerView vRv;
    @BindView(R.id.rest_state_wrapper)
    ViewGroup restStateWrapper;
    @BindView(R.id.start_service_btn)
    View startServiceBtn;
    @BindView(R.id.authentication_wrapper)
    ViewGroup authenticationWrapper;
    @BindView(R.id.audit_state_tv)
    TextView auditStateTv;
    @BindView(R.id.go_audit_btn)
    View goAuditBtn;
    @BindView(R.id.tv_audit_state)
    TextView goAuditTv;
    @BindView(R.id.list_empty_wrapper)
    ViewGroup emptyWrapper;
    @BindView(R.id.doctor_status_bar)
    View doctorStatusBar;
    @BindView(R.id.score_level_info_tv)
    TextView scoreLevelInfoTv;

    /**
     * Backs the adapter directly, because BaseQuickAdapter keeps the list it is given. Click
     * positions therefore index mOrders, and any change needs notifyDataSetChanged.
     */
    private final List<Order> mOrders = new ArrayList<>();
    private OrderPoolAdapter mAdapter;

    /**
     * Holds the inquiry type and sort sent with every pool request; it starts from 0 and
     * OrderConstant.DESC.index, and updateFilterType changes it in place.
     */
    FilterTypeMsg mFilter = new FilterTypeMsg(0, OrderConstant.DESC.index);

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerYBOrderPoolComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yb_order_pool, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vRv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        vRv.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8f, R.color.main_background));
        mAdapter = new OrderPoolAdapter(mOrders);
        vRv.setAdapter(mAdapter);
        // Any child click in a row accepts the order at that position; the outcome returns through
        // onAcceptSuccess or onAcceptFail.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.acceptOrder(mOrders.get(position)));
        // A null cursor asks the presenter for the first page.
        vRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getPoolOrders(mFilter, null));
        // Load-more passes the created_at of the last loaded order as the paging cursor;
        // onPoolOrders enables it only after a page has been added.
        vRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mPresenter.getPoolOrders(mFilter, mOrders.get(mOrders.size() - 1).getCreated_at()));
        goAuditBtn.setOnClickListener(view ->
                launchActivity(CheckStateActivity.getLauncherIntent(getContext(), "jbtapp://jianbaolife.com/auditbutton")));
        // The presenter starts service only when no freeze, stop or training-video block applies;
        // success arrives in startServiceSuccess.
        startServiceBtn.setOnClickListener(view -> {
            if (!checkIsDoctorCannotStartWork()) {
                mPresenter.startService();
            }
        });
        // First render; after this, each refresh_doctor_info event runs it again.
        render();
    }

    /** Shows the banners and status bar; with neither banner up the list refreshes. */
    private void render() {
        // Both banner checks run before their flags are combined, so each banner is shown or
        // hidden even while the other one is up.
        boolean au = renderAuditState();
        boolean rs = renderRestState();
        renderDoctorStatus(DoctorHelper.getInstance().getDoctorStatus());
        // With either banner up, refresh is disabled, and SmartRefreshLayout's autoRefresh does
        // not start while refresh is disabled, so no orders load.
        vRefreshLayout.setEnableRefresh(!au && !rs);
        // Load-more stays off until onPoolOrders receives a full page.
        vRefreshLayout.setEnableLoadMore(false);
        vRefreshLayout.autoRefresh();
    }

    /**
     * Returns true when the authentication banner shows. Example: no audit info or a null
     * audit_state gives 去认证, AUDIT_VERIFYING gives 审核中, and AUDIT_VERIFY_FAIL gives 审核失败. Any
     * other state, or an authenticated doctor, hides the banner and returns false.
     */
    private boolean renderAuditState() {
        DoctorHelper doctorHelper = DoctorHelper.getInstance();
        AuditInfo auditInfo = doctorHelper.getAuditInfo();
        if (doctorHelper.isAuthenticationThrough()) {
            ViewUtils.gone(authenticationWrapper);
            return false;
        }
        if (auditInfo == null || auditInfo.getAudit_state() == null) {
            goAuditTv.setText("去认证");
            auditStateTv.setText("请完成医生认证");
        } else if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFYING.verifyState)
                || auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFY_FAIL.verifyState)) {
            goAuditTv.setText(auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFYING.verifyState) ? "审核中" : "审核失败");
            auditStateTv.setText("您的认证信息已提交");
        } else {
            ViewUtils.gone(authenticationWrapper);
            return false;
        }
        ViewUtils.show(authenticationWrapper);
        return true;
    }

    private boolean renderRestState() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        // Returns true when the rest banner shows. Missing doctor info counts as resting, so only
        // a known NORMAL rest state hides the banner.
        if (doctorInfo != null && doctorInfo.getRest_state() == RestStateConstant.NORMAL.getRestState()) {
            ViewUtils.gone(restStateWrapper);
            return false;
        }
        ViewUtils.show(restStateWrapper);
        return true;
    }

    private void renderDoctorStatus(DoctorStatus doctorStatus) {
        // A null status or an empty level info hides the whole bar instead of showing a blank
        // line.
        if (doctorStatus == null || TextUtils.isEmpty(doctorStatus.getLevelInfo())) {
            ViewUtils.gone(doctorStatusBar);
        } else {
            ViewUtils.show(doctorStatusBar);
            ViewUtils.text(scoreLevelInfoTv, doctorStatus.getLevelInfo());
        }
    }

    @Override
    public void onPoolOrders(List<Order> orders, boolean refresh) {
        // A refresh replaces mOrders and a load-more appends to it; the whole list is redrawn
        // either way.
        if (refresh) mOrders.clear();
        mOrders.addAll(orders);
        mAdapter.notifyDataSetChanged();
        // A full page may have more after it.
        vRefreshLayout.setEnableLoadMore(orders.size() >= Constants.PER_SIZE);
    }

    @Override
    public void endLoadList(boolean refresh) {
        if (refresh) {
            vRefreshLayout.finishRefresh();
        } else {
            vRefreshLayout.finishLoadMore();
        }
        // The empty view is decided from the whole list after each load ends, so a load-more that
        // adds nothing keeps the existing rows in view.
        if (mOrders.isEmpty()) {
            ViewUtils.show(emptyWrapper);
        } else {
            ViewUtils.gone(emptyWrapper);
        }
    }

    /** The accepted order is now in service: tells the other tabs and reloads the pool. */
    @Override
    public void onAcceptSuccess(Order order) {
        showMessage("接单成功");
        // The order becomes a ConsultInfo by writing it to JSON and reading it back, so fields
        // carry over by their JSON names before it goes out on accept_order.
        Bus.post(JsonUtils.fromJson(JsonUtils.toJson(order), ConsultInfo.class), "accept_order");
        // Reloading is what takes the accepted order off the list; nothing is removed locally.
        vRefreshLayout.autoRefresh();
    }

    /** The order is gone (taken or cancelled): says why and reloads the pool. */
    @Override
    public void onAcceptFail(String message) {
        showMessage(message);
        vRefreshLayout.autoRefresh();
    }

    @Override
    public void startServiceSuccess() {
        // Marks the cached doctor info NORMAL, then posts it on refresh_doctor_info. This
        // fragment's own onDoctorRefresh receives it and re-renders, which hides the rest banner
        // and, when authentication also passes, enables and starts the refresh. Expects the cached
        // doctor info to be non-null.
        DoctorHelper.getInstance().getDoctorInfo().setRest_state(RestStateConstant.NORMAL.getRestState());
        EventBus.getDefault().post(DoctorHelper.getInstance().getDoctorInfo(), "refresh_doctor_info");
    }

    @Override
    public void startServiceFail(int code, String message) {
        // For code 2001, the set-service-type prompt replaces the server message and
        // ServerTypeActivity opens; any other code shows only the server's message.
        showMessage(code == 2001 ? "请先设置服务类型" : message);
        if (code == 2001) {
            launchActivity(new Intent(getActivity(), ServerTypeActivity.class));
        }
    }

    /** As the in-service tab: a frozen or stopped account, or a pending video, blocks starting. */
    private boolean checkIsDoctorCannotStartWork() {
        DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
        // Freeze is checked before stop and decides the message when both hold; a null status
        // blocks nothing.
        if (doctorStatus != null && (doctorStatus.isFreeze() || doctorStatus.isStopUse())) {
            NotifyMessageDialog notifyDialog = new NotifyMessageDialog(getContext());
            notifyDialog.setMessage("提示", doctorStatus.isFreeze() ? "您的账号已被冻结" : "您的账号已被停用");
            notifyDialog.show();
            return true;
        }
        if (doctorStatus != null && doctorStatus.getWorkingWatchVideoPunishment() != null) {
            SingleBtnDialog dialog = new SingleBtnDialog(getContext());
            // The dialog is made non-cancelable. Its button opens the training video, and the
            // VideoDialog listener reports completion to the presenter through watchVideoComplete.
            dialog.setCanceled(false);
            dialog.setMessage("提示", "扣分生效后首次接诊，请先观看培训视频", "去观看", () ->
                    VideoDialog.builder(getContext())
                            .setOnDialogListener(() -> mPresenter.watchVideoComplete())
                            .setUrl("https://media.example/movie/doctorEducation.mp4").build().show());
            dialog.show();
            return true;
        }
        return false;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "filter_type_msg")
    public void updateFilterType(FilterTypeMsg msg) {
        // Any positive sort in the message flips this tab's own sort between ASC and DESC,
        // whatever value was sent; otherwise only the inquiry type is taken.
        if (msg.getSort() > 0) {
            mFilter.setSort(mFilter.getSort() == OrderConstant.ASC.index ? OrderConstant.DESC.index : OrderConstant.ASC.index);
        } else {
            mFilter.setInquiryType(msg.getInquiryType());
        }
        // While not resumed, the change waits, and onResume's autoRefresh then loads with the new
        // filter.
        if (isResumed()) {
            vRefreshLayout.autoRefresh();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "polling_update_status")
    public void updatePollingStatus(PollingStatusRes polling) {
        // Reloads only when the poll reports new unconfirmed orders or new cancellations; zero
        // counts leave the list alone.
        if (polling.getNew_un_confirm_num() > 0 || polling.getNew_cancel_num() > 0) {
            vRefreshLayout.autoRefresh();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    public void onDoctorRefresh(DoctorInfo doctorInfo) {
        // The posted DoctorInfo itself is unused, since render reads the cached DoctorHelper data.
        render();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_status")
    public void onDoctorStatusRefresh(DoctorStatus status) {
        // Uses the posted status directly and leaves the banners and the list unchanged.
        renderDoctorStatus(status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this tab's filter on yb_home_change_filter each time it resumes, then reloads.
        Bus.post(mFilter, "yb_home_change_filter");
        vRefreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running refresh or load-more indicator while the tab is paused.
        vRefreshLayout.finishRefresh();
        vRefreshLayout.finishLoadMore();
    }
}
