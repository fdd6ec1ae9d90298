/*
 * Draws the doctor's mine tab from the DoctorInfo and DoctorStatus cached in DoctorHelper and
 * routes its rows to other screens. render runs on every resume before the presenter refreshes,
 * and again on each refresh_doctor_info or refresh_doctor_status event, so cached data shows at
 * once and newer data redraws it. Presenter results come back through renderBalance,
 * renderUnreadCount, restStateChanged, startServiceFail and onlineTimeModified. A rest-state
 * change is written into the cached DoctorInfo and posted as refresh_doctor_info, which redraws
 * this tab. Starting service first checks the account status and any pending training-video
 * penalty.
 */
package com.brivarex.doctor.service.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.UrlConfig;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerMineComponent;
import com.brivarex.doctor.service.mvp.contract.MineContract;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorBalance;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.MinePresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.common.activity.CommonChinesePrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationFailedActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationPassActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationUnderReviewActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.InviteDownloadActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyIncomeActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PersonalCenterActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackHistoryActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PromptAuthenticationActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;
import com.brivarex.doctor.service.mvp.ui.noticelist.AnnouncementListActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The home's mine tab: the doctor, the audit and rest states, income and the rows to the mine
 * screens.
 */
public class MineFragment extends YBaseFragment<MinePresenter> implements MineContract.View {
    View mRestStateWrapper;
    TextView vRestStateTv;
    ImageView mIvMineAvatar;
    TextView mTvMineName;
    TextView mTvDoctorDescription;
    View vServiceBtnWrapper;
    View vVerifyStateWrapper;
    TextView vVerifyStateTv;
    View vGotoMinePage;
    View vStartService;
    View vStopService;
    View abnormalStatusBtn;
    TextView abnormalStatusTv;
    View vMyInCome;
    TextView vMyInComeNumber;
    View vMyServiceScore;
    View vMyServerTypeSet;
    View vCommonWord;
    View vInviteDownload;
    View vSetting;
    View doctorStatusBar;
    TextView scoreLevelInfoTv;
    TextView scoreTv;
    View vRlMyPrescriptionOrder;
    TextView vTitleMyPrescriptionOrder;
    View vRlMyMedRoom;
    View vChineseCommonPrescription;
    View rlAnnounceHistory;
    TextView unreadCountTv;
    View vRlServiceTimeSet;
    TextView vServiceTime;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        vGotoMinePage.setOnClickListener(v -> start(PersonalCenterActivity.class));
        rlAnnounceHistory.setOnClickListener(v -> start(AnnouncementListActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached data is drawn first so the tab is filled at once; refreshed data arrives later
        // through the callbacks and events.
        render();
        mPresenter.refresh();
    }

    private void start(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }

    private void startWeb(String title, String url) {
        // The url is a format string, and its placeholder is filled with the current user's token
        // id.
        ActivityUtils.startWebActivity(getContext(), title, String.format(url, UserHelper.getInstance().getTokenId()));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    private void onDoctorRefresh(DoctorInfo doctorInfo) {
        // The posted object is not read; the tab redraws from DoctorHelper's cache.
        render();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_status")
    private void onDoctorStatusRefresh(DoctorStatus status) {
        render();
    }

    private void render() {
        DoctorInfo doctor = DoctorHelper.getInstance().getDoctorInfo();
        // With no cached doctor info, nothing is drawn and every view keeps its previous content.
        if (doctor == null) {
            return;
        }
        mTvMineName.setText(doctor.getDoctor_name());
        mTvDoctorDescription.setText(String.format("%s %s", doctor.getDept_name(), doctor.getJob_title_name()));
        GlideUtils.loadImageViewLoading(getContext(), doctor.getHead_thumb(), mIvMineAvatar, R.drawable.ic_default_head, R.drawable.ic_default_head);
        String[] auditTexts = {"去认证", "审核中", "已认证", "审核失败"};
        int audit = doctor.getAudit_state();
        // Within UNCOMMITTED..FAILED the text is taken at index audit + 1; any state outside that
        // range shows the first text.
        vVerifyStateTv.setText(audit >= Constants.DoctorAuditState.UNCOMMITTED && audit <= Constants.DoctorAuditState.FAILED ? auditTexts[audit + 1] : auditTexts[0]);

        // Any rest state other than NORMAL counts as resting: the banner and the start button show
        // and the stop button hides, and NORMAL flips all three.
        boolean resting = doctor.getRest_state() != RestStateConstant.NORMAL.getRestState();
        mRestStateWrapper.setVisibility(resting ? View.VISIBLE : View.GONE);
        vRestStateTv.setText("休息中，暂不接单");
        vStartService.setVisibility(resting ? View.VISIBLE : View.GONE);
        vStopService.setVisibility(resting ? View.GONE : View.VISIBLE);

        DoctorStatus status = DoctorHelper.getInstance().getDoctorStatus();
        // The score bar needs both a status and non-empty level info; otherwise it is hidden.
        doctorStatusBar.setVisibility(status == null || TextUtils.isEmpty(status.getLevelInfo()) ? View.GONE : View.VISIBLE);
        scoreLevelInfoTv.setText(status == null ? null : status.getLevelInfo());
        boolean abnormal = status != null && (status.isFreeze() || status.isStopUse());
        abnormalStatusBtn.setVisibility(abnormal ? View.VISIBLE : View.GONE);
        // The text is set even while the button is hidden. A frozen account reads as frozen, and
        // every other case as stopped.
        abnormalStatusTv.setText(abnormal && status.isFreeze() ? "您的账号已被冻结" : "您的账号已被停用");

        // Only the CONSULT doctor type gets the consult-orders title; every other type gets the
        // renewal-orders title.
        boolean consult = Integer.valueOf(Constants.DoctorType.CONSULT).equals(doctor.getDoctor_type());
        vTitleMyPrescriptionOrder.setText(consult ? "我的问诊订单" : "我的续方订单");
        vServiceTime.setText(doctor.getOnline_time());
    }

    @Override
    public void renderBalance(DoctorBalance balance) {
        // While DoctorHelper says money is hidden, the amount shows as **** instead.
        vMyInComeNumber.setText(DoctorHelper.getInstance().isMoneyVisible() ? DigitalUtils.formatMoney2(balance.getCurrent_income()) : "****");
    }

    @Override
    public void renderUnreadCount(int count) {
        // A count of zero or below leaves the text empty.
        unreadCountTv.setText(count > 0 ? count + "条未读" : "");
    }

    @Override
    public void restStateChanged(int restState) {
        // Updates the cached DoctorInfo first, so every refresh_doctor_info subscriber, this
        // fragment included, redraws from the new state.
        DoctorHelper.getInstance().getDoctorInfo().setRest_state(restState);
        Bus.post(DoctorHelper.getInstance().getDoctorInfo(), "refresh_doctor_info");
    }

    @Override
    public void startServiceFail(int code, String message) {
        // Code 2001 shows a prompt and opens the service-type screen; any other code shows the
        // server's message.
        if (code == 2001) {
            showMessage("请先设置服务类型");
            start(ServerTypeActivity.class);
        } else {
            showMessage(message);
        }
    }

    @Override
    public void onlineTimeModified(String onlineTime) {
        // The cache and the label are updated directly, without a full render.
        DoctorHelper.getInstance().getDoctorInfo().setOnline_time(onlineTime);
        vServiceTime.setText(onlineTime);
    }

    void onVerifyStateWrapperClick(View v) {
        // Reads the audit state through DoctorHelper.getAuditState. Any state other than PASS,
        // UNAUDITED or FAILED opens the prompt-to-authenticate screen.
        switch (DoctorHelper.getInstance().getAuditState()) {
            case Constants.DoctorAuditState.PASS:
                start(AuthenticationPassActivity.class);
                break;
            case Constants.DoctorAuditState.UNAUDITED:
                start(AuthenticationUnderReviewActivity.class);
                break;
            case Constants.DoctorAuditState.FAILED:
                start(AuthenticationFailedActivity.class);
                break;
            default:
                start(PromptAuthenticationActivity.class);
        }
    }

    /**
     * As the in-service tab: a frozen or stopped account or a pending training video keeps the
     * doctor from starting.
     */
    void onStartServiceBtnClicked(View v) {
        // The NORMAL rest state means online; it is sent either directly or after the training
        // video.
        int online = RestStateConstant.NORMAL.getRestState();
        DoctorStatus status = DoctorHelper.getInstance().getDoctorStatus();
        // An account status is checked first: a frozen or stopped account gets only a notice and
        // sends no request.
        if (status != null && (status.isFreeze() || status.isStopUse())) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(getContext());
            dialog.setMessage("提示", status.isFreeze() ? "您的账号已被冻结" : "您的账号已被停用");
            dialog.show();
        } else if (status != null && status.getWorkingWatchVideoPunishment() != null) {
            SingleBtnDialog dialog = new SingleBtnDialog(getContext());
            dialog.setCanceled(false);
            dialog.setMessage("提示", "扣分生效后首次接诊，请先观看培训视频", "去观看", () -> VideoDialog.builder(getContext())
                    .setOnDialogListener(() -> mPresenter.watchVideoComplete(online))
                    .setUrl(UrlConfig.VIDEO_URL).build().show());
            dialog.show();
        } else {
            // With no status, or no block in it, the online request goes out directly.
            mPresenter.setRestState(online);
        }
    }

    void onStopServiceBtnClicked(View v) {
        // Asks for confirmation, and only on confirm requests the Offline state.
        DialogUtils.showCommonDialog(getContext(), "停止接单后将不再收到新订单，确定停止吗？",
                () -> mPresenter.setRestState(Constants.DoctorState.Offline));
    }

    void onMyInComeClick(View v) {
        start(MyIncomeActivity.class);
    }

    void onMyServiceScoreClick(View v) {
        // The score row and the status bar both open this same score page.
        startWeb("我的积分", UrlConfig.SCORE_URL);
    }

    void onServerTypeSetClick(View v) {
        start(ServerTypeActivity.class);
    }

    void onCommonWordClick(View v) {
        // The quick-reply screen is opened by router path with empty extras.
        RouterNav.go(getContext(), "/app/QuickReplyActivity", new Bundle());
    }

    void onInviteDownload(View v) {
        start(InviteDownloadActivity.class);
    }

    void onSettingClick(View v) {
        start(SettingActivity.class);
    }

    void onStatusBarClick(View v) {
        startWeb("我的积分", UrlConfig.SCORE_URL);
    }

    void onMyConsultOrderClick(View v) {
        // Uses the same doctor-type test as render, and passes the title currently shown so the
        // order screen reuses it.
        boolean consult = Integer.valueOf(Constants.DoctorType.CONSULT).equals(DoctorHelper.getInstance().getDoctorInfo().getDoctor_type());
        startActivity(new Intent(getContext(), MyOrderActivity.class)
                .putExtra(MyOrderActivity.EXTRA_TYPE, consult ? Constants.OutType.CONSULT : Constants.OutType.PRESCRIPTION)
                .putExtra(MyOrderActivity.EXTRA_TITLE, vTitleMyPrescriptionOrder.getText().toString()));
    }

    void onMyMedRoomClick(View v) {
        // Opens the pharmacy page, with the token filled in by startWeb.
        startWeb("药房", UrlConfig.URL_MEDROOM);
    }

    void onCommonChinesePrescriptionClick(View v) {
        // Opens the common Chinese prescriptions for editing rather than for picking.
        startActivity(new Intent(getContext(), CommonChinesePrescriptionActivity.class)
                .putExtra(CommonChinesePrescriptionActivity.KEY_PURPOSE, CommonChinesePrescriptionActivity.PURPOSE_MODIFY));
    }

    void onServiceTimeSetClick(View v) {
        InputStringDialog dialog = new InputStringDialog(getContext());
        // The dialog is pre-filled with the online time currently shown and takes a single line.
        dialog.setTitle("在线时间")
                .setEditHint("如 08:00-22:00")
                .setLastValue(vServiceTime.getText().toString())
                .setSingleLine()
                .setConfirmName(name -> {
                    // Empty input keeps the dialog open with a prompt. Otherwise the request is
                    // sent and the dialog closes, and the label changes only when
                    // onlineTimeModified comes back.
                    if (TextUtils.isEmpty(name)) {
                        showMessage("不能为空");
                    } else {
                        mPresenter.modifyDoctorOnlineTime(name);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    void onFeedback(View v) {
        startActivity(ProblemFeedbackHistoryActivity.getLauncherIntent(getContext()));
    }
}
