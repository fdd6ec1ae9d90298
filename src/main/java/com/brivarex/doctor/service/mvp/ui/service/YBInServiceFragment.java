package com.brivarex.doctor.service.mvp.ui.service;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerYBInServiceComponent;
import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.model.api.constant.AuditStateConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.presenter.YBInServicePresenter;
import com.brivarex.doctor.service.mvp.ui.home.FilterTypeMsg;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.InServiceAdapter;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.utils.PollingPageUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Shows the consultations a doctor is currently serving, or a banner when the account still needs
 * authentication or is resting; the list loads only when neither banner is shown.
 */
public class YBInServiceFragment extends YBaseFragment<YBInServicePresenter> implements YBInServiceContract.View {


    /**
     * These two ids come from the yibao R class while the other views use the app R class; the
     * binding class looks them up the same way.
     */
    @BindView(com.brivarex.doctor.service.yibao.R.id.refreshLayout)
    SmartRefreshLayout mRefreshInService;
    @BindView(com.brivarex.doctor.service.yibao.R.id.recyclerView)
    RecyclerView mRvInService;

    private List<ConsultInService> mConsultInfos = new ArrayList<>();
    private InServiceAdapter mInServiceAdapter;
    private int page = 0;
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
     * Unread total of the loaded list, which onConsultationNewMsg bumps by one and posts on
     * "un_read_msg_count".
     */
    Integer currentUnReadMsgCount = 0;

    /**
     * Starts with inquiry type 0 and descending sort; updateFilterType changes it in place.
     */
    FilterTypeMsg mFilter = new FilterTypeMsg(0, OrderConstant.DESC.index);

    public static YBInServiceFragment newInstance() {
        return new YBInServiceFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerYBInServiceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yb_inservice, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mRvInService.setHasFixedSize(true);
        mRvInService.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRvInService.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8f, R.color.main_background));
        mInServiceAdapter = new InServiceAdapter(mConsultInfos);
        mRvInService.setAdapter(mInServiceAdapter);
        mInServiceAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mInServiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Guards against a click position outside the adapter's current data, so get(position)
            // cannot throw.
            if (position >= mInServiceAdapter.getData().size()) return;
            ConsultInService consultInfo = mInServiceAdapter.getData().get(position);
            if (view.getId() == R.id.btn_reply) {
                Bundle bundle = new Bundle();
                bundle.putInt("consultId", consultInfo.getId());
                RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
            } else if (view.getId() == R.id.btn_delay_end) {
                // Asks for the end time to be extended by 10; on success onDelaySuccess re-renders
                // the screen.
                mPresenter.delayConsultEndTime(consultInfo.getId(), 10);
            }
        });
        goAuditBtn.setOnClickListener(view -> {
            launchActivity(CheckStateActivity.getLauncherIntent(getContext(), "jbtapp://jianbaolife.com/auditbutton"));
        });
        emptyWrapper.findViewById(R.id.goto_order_pool_btn).setOnClickListener(view ->
                Bus.post(0, "yb_switch_home_tab"));
        startServiceBtn.setOnClickListener(view -> {
            if(!checkIsDoctorCannotStartWork()){
                mPresenter.startService();
            }
        });
        mInServiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= mInServiceAdapter.getData().size()) return;
            ConsultInService consultInfo = mInServiceAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("consultId", consultInfo.getId());
            RouterNav.go(mContext, "/app/ConsultDtlRpActivity", bundle);
        });

        // Load-more moves to the next page before the request; refresh resets page to 0.
        // endLoadList reads page to decide which spinner to stop.
        mRefreshInService.setOnLoadMoreListener(refreshLayout -> mPresenter.getConsultations(mFilter, ++page, Constants.PER_SIZE));
        mRefreshInService.setOnRefreshListener(refreshLayout -> mPresenter.getConsultations(mFilter, page = 0, Constants.PER_SIZE));

        render();

    }


    @Override
    public void render(){
        // Both render calls run before the results are combined, so both banners are always
        // updated.
        boolean auditBannerShown = renderAuditState();
        boolean restBannerShown = renderRestState();
        DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
        renderDoctorStatus(doctorStatus);
        // Refresh is enabled only when neither the authentication banner nor the rest banner is
        // shown. needRefresh records this for refreshInServiceOrder.
        if (!auditBannerShown & !restBannerShown) {
            needRefresh=true;
            setRefreshEnable(true);
            mRefreshInService.autoRefresh();
        } else {
            needRefresh=false;
            setRefreshEnable(false);
        }

    }

    private void renderDoctorStatus(DoctorStatus doctorStatus) {
        if(doctorStatus==null||TextUtils.isEmpty(doctorStatus.getLevelInfo())){
            ViewUtils.gone(doctorStatusBar);
        }else {
            ViewUtils.show(doctorStatusBar);
            ViewUtils.text(scoreLevelInfoTv, doctorStatus.getLevelInfo());
        }
    }

    @Override
    public void onDelaySuccess() {
        render();
    }

    @Override
    public void onConsultationNewMsg(Integer consultationId) {
        // Posts the incremented running total, then bumps the matching row's own count.
        Bus.post(currentUnReadMsgCount += 1, "un_read_msg_count");

        for (ConsultInService consultInfo : mConsultInfos) {
            if (consultInfo.getId().equals(consultationId)) {
                consultInfo.setUn_read_msg_num(consultInfo.getUn_read_msg_num() + 1);
            }
        }
        mInServiceAdapter.notifyDataSetChanged();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "polling_update_status")
    public void updatePollingStatus(PollingStatusRes polling) {
        // Reloads only when polling reports new messages or new down counts.
        if (polling.getNew_msg_num() > 0||polling.getNew_down_num()>0) {
            refreshStatus();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "filter_type_msg")
    public void updateFilterType(FilterTypeMsg msg) {
        // Any positive sort value flips between ascending and descending; the value itself is not
        // used. Otherwise only the inquiry type is replaced.
        if(msg.getSort()>0){
            mFilter.setSort(mFilter.getSort() == OrderConstant.ASC.index ? OrderConstant.DESC.index : OrderConstant.ASC.index);
        }else {
            mFilter.setInquiryType(msg.getInquiryType());
        }
        // The filter is still updated while not resumed, and onResume's autoRefresh then loads
        // with it.
        if(!this.isResumed())return;
        mRefreshInService.autoRefresh();

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_status")
    public void onDoctorStatusRefresh(DoctorStatus status) {
        renderDoctorStatus(status);
    }

    private void refreshStatus() {
        // With fewer than 20 items, at most one page is loaded, so reloading the first page is
        // enough.
        if (mInServiceAdapter.getItemCount() < Constants.PER_SIZE) {
            mPresenter.getConsultations(mFilter, page = 0, Constants.PER_SIZE);
        } else {
            // reload everything loaded so far in a single request from the first page
            int limit = PollingPageUtils.getPageSize(page = PollingPageUtils.getNewPage(page));
            mPresenter.getConsultations(mFilter, 0, limit);
        }
    }

    @Override
    public void onConsultInfoList(List<ConsultInService> consultInfos, int page) {
        // Page 0 replaces the list; any other page appends to it.
        if (page == 0) mConsultInfos.clear();
        mConsultInfos.addAll(consultInfos);
        mInServiceAdapter.setLoaded(consultInfos);
        mInServiceAdapter.notifyDataSetChanged();
        mRefreshInService.setEnableLoadMore(mInServiceAdapter.getData().size() < consultInfos.size());
        Bus.post(mConsultInfos.size(), "in_service_order");
        Bus.post(currentUnReadMsgCount = countUnreadMsg(mConsultInfos), "un_read_msg_count");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a refresh spinner that is still running when the fragment leaves the screen.
        mRefreshInService.finishRefresh();
    }

    /**
     * Shows the empty view when the list has no items. Returns true when there is data.
     */
    private boolean renderEmpty() {
        if (mConsultInfos.size() > 0) {
            ViewUtils.gone(emptyWrapper);
            return true;
        }
        ViewUtils.show(emptyWrapper);

        return false;
    }

    private Integer countUnreadMsg(List<ConsultInService> consultInfos) {
        int count = 0;
        for (ConsultInService consultInfo : consultInfos) {
            count += consultInfo.getUn_read_msg_num();
        }
        return count;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    public void onDoctorRefresh(DoctorInfo doctorInfo) {
        render();
    }

    /**
     * Only doctors of type 2 update row unread counts from socket messages, and only the matching
     * row is redrawn.
     */
    @Subscriber(tag = "new_msg")
    private void eventNewMsg(WsResp wsResp) {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo == null) return;
        if (doctorInfo.getDoctor_type() == Constants.DoctorType.CONSULT) {
            Integer consultID = wsResp.getConsultation_id();
            for (ConsultInService consultInfo : mConsultInfos) {
                if (consultInfo.getId().equals(consultID)) {
                    consultInfo.setUn_read_msg_num(consultInfo.getUn_read_msg_num() + 1);
                    mInServiceAdapter.notifyItemChanged(mConsultInfos.indexOf(consultInfo));
                }
            }
        }
    }

    /**
     * Returns true when the authentication banner is shown, which blocks the list. An
     * authenticated doctor is checked first. A null state shows the "go authenticate" prompt,
     * verifying and failed states show their labels, and any other state hides the banner.
     */
    private boolean renderAuditState() {
        DoctorHelper doctorHelper = DoctorHelper.getInstance();
        if (doctorHelper.isAuthenticationThrough()) {
            ViewUtils.gone(authenticationWrapper);
            return false;
        }
        AuditInfo auditInfo = doctorHelper.getAuditInfo();
        if (auditInfo == null || auditInfo.getAudit_state() == null) {
            ViewUtils.show(authenticationWrapper);
            goAuditTv.setText("去认证");
            auditStateTv.setText("请完成医生认证");
            return true;
        }
        if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFYING.verifyState)) {
            ViewUtils.show(authenticationWrapper);
            goAuditTv.setText("审核中");
            auditStateTv.setText("您的认证信息已提交");

            return true;
        }
        if (auditInfo.getAudit_state().equals(AuditStateConstant.AUDIT_VERIFY_FAIL.verifyState)) {
            ViewUtils.show(authenticationWrapper);
            goAuditTv.setText("审核失败");
            auditStateTv.setText("您的认证信息已提交");
            return true;
        }
        ViewUtils.gone(authenticationWrapper);
        return false;

    }

    private boolean renderRestState() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        // A missing doctor info counts as resting, so the banner shows and the list stays blocked.
        if (null != doctorInfo && doctorInfo.getRest_state() == RestStateConstant.NORMAL.getRestState()) {
            ViewUtils.gone(restStateWrapper);
            return false;
        } else {
            ViewUtils.show(restStateWrapper);
            return true;
        }
    }

    @Override
    public void startServiceSuccess() {
        // Marks the cached doctor, when one is cached, as working and tells other subscribers, then
        // re-renders so the list unlocks.
        if (DoctorHelper.getInstance().getDoctorInfo() != null) {
            DoctorHelper.getInstance().getDoctorInfo().setRest_state(RestStateConstant.NORMAL.getRestState());
            EventBus.getDefault().post(DoctorHelper.getInstance().getDoctorInfo(), "refresh_doctor_info");
        }
        render();
    }

    @Override
    public void startServiceFail(int code, String message) {
        // Code 2001 is answered by sending the doctor to choose a service type; any other code
        // shows the server message.
        switch (code){
            case 2001:
                showMessage("请先设置服务类型");
                launchActivity(new Intent(getActivity(), ServerTypeActivity.class));
                break;
                default:
                    showMessage(message);
        }
    }

    @Override
    public void refreshInServiceOrder() {
        // Skipped while a banner blocks the list, since refresh is disabled then.
        if(needRefresh){
            mRefreshInService.autoRefresh();
        }
    }

    @Override
    public void endLoadList() {
        if (page == 0) {
            mRefreshInService.finishRefresh();
        } else {
            mRefreshInService.finishLoadMore();
        }
        renderEmpty();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "accept_order")
    public void acceptOrder(ConsultInfo consultInfo) {
        refreshStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are stopped when the fragment is destroyed. The adapter is null if initData never
        // ran.
        if(mInServiceAdapter!=null) mInServiceAdapter.cancelAllTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-announces this fragment's filter so the home screen's filter controls match it.
        Bus.post(mFilter, "yb_home_change_filter");

        mRefreshInService.autoRefresh();

    }
    boolean needRefresh;

    /**
     * Returns true and shows a dialog when the doctor may not start work. Checks run in order:
     * frozen, then stopped, then a pending video punishment. Only the first match is shown.
     */
    private boolean checkIsDoctorCannotStartWork(){

        DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
        if(doctorStatus!=null&&doctorStatus.isFreeze()){
            NotifyMessageDialog notifyDialog=new NotifyMessageDialog(getContext());
            notifyDialog.setMessage("提示","您的账号已被冻结");
            notifyDialog.show();
            return true;
        }
        if(doctorStatus!=null&&doctorStatus.isStopUse()){
            NotifyMessageDialog notifyDialog=new NotifyMessageDialog(getContext());
            notifyDialog.setMessage("提示","您的账号已被停用");
            notifyDialog.show();
            return true;
        }
        if(doctorStatus!=null&&doctorStatus.getWorkingWatchVideoPunishment()!=null) {
            showWatchVideoDialog();
            return true;
        }
        return false;
    }

    private void showWatchVideoDialog(){
        SingleBtnDialog dialog=new SingleBtnDialog(getContext());
        dialog.setCanceled(false);
        dialog.setMessage("提示","扣分生效后首次接诊，请先观看培训视频", "去观看", new Runnable() {
            @Override
            public void run() {
                showVideoDialog();
            }
        });
        dialog.show();
    }

    private void showVideoDialog(){
        VideoDialog videoDialog=VideoDialog.builder(getContext())
                .setOnDialogListener(() -> mPresenter.watchVideoComplete())
                .setUrl("https://media.example/movie/doctorEducation.mp4").build();
        videoDialog.show();
    }

    /**
     * Load-more is always switched off here; only onConsultInfoList turns it back on.
     */
    private void setRefreshEnable(boolean isEnable){
        mRefreshInService.setEnableRefresh(isEnable);
        mRefreshInService.setEnableLoadMore(false);
    }

}
