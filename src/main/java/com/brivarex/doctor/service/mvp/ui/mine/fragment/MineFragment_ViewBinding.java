/*
 * Assigns the fragment's view fields from views found by id under the inflated layout, and sends
 * clicks on fifteen of those views to the fragment's handler methods. The constructor does all
 * lookups and wiring at once, and also keeps each clickable view in a private field of its own.
 * unbind reverses this: it nulls the fragment's fields, then detaches the listeners through those
 * private copies. It may run only once per binding. Each lookup goes through ButterKnife's Utils,
 * which throws an exception naming the field when a required view is missing or is of the wrong
 * type.
 */
package com.brivarex.doctor.service.mvp.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null first so that a second unbind call is detected and
     * rejected.
     */
    private MineFragment target;

    /**
     * Views that received a click listener. They are kept here because unbind nulls the fragment's
     * fields before it removes listeners, so these copies are the only way left to reach the
     * views.
     */
    private View verifyStateWrapper;
    private View startServiceBtn;
    private View stopServiceBtn;
    private View myInComeLayout;
    private View myServiceScoreLayout;
    private View serviceTypeSetLayout;
    private View commonWordLayout;
    private View inviteDownloadLayout;
    private View settingLayout;
    private View statusBarLayout;
    private View myPrescriptionOrderLayout;
    private View myMedRoomLayout;
    private View chinesePrescriptionLayout;
    private View serviceTimeSetLayout;
    private View feedbackLayout;

    /**
     * source is the root searched for every id. Every lookup is required, so the fragment's layout
     * must contain all the ids used here or construction throws. target is final because each
     * anonymous click listener captures it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        //休息状态的view
        target.mRestStateWrapper = Utils.findRequiredView(source, R.id.rest_state_wrapper, "field 'mRestStateWrapper'");
        // findRequiredViewAsType also casts the found view to TextView and throws if it is another
        // class.
        target.vRestStateTv = Utils.findRequiredViewAsType(source, R.id.rest_state_tv, "field 'vRestStateTv'", TextView.class);

        //基本信息
        target.mIvMineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'mIvMineAvatar'", ImageView.class);
        target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
        target.mTvDoctorDescription = Utils.findRequiredViewAsType(source, R.id.tv_doctor_description, "field 'mTvDoctorDescription'", TextView.class);

        // Bound for display only; no listener is attached to this wrapper here.
        target.vServiceBtnWrapper = Utils.findRequiredView(source, R.id.server_btn_wrapper, "field 'vServiceBtnWrapper'");
        //认证状态
        target.vVerifyStateWrapper = Utils.findRequiredView(source, R.id.verify_state_wrapper, "field 'vVerifyStateWrapper' and method 'onVerifyStateWrapperClick'");
        verifyStateWrapper = target.vVerifyStateWrapper;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap calls the handler once.
        // The same wrapper is used for every clickable view below.
        verifyStateWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVerifyStateWrapperClick(v);
            }
        });
        target.vVerifyStateTv = Utils.findRequiredViewAsType(source, R.id.verify_state_tv, "field 'vVerifyStateTv'", TextView.class);
        // Bound without a click listener, so any click handling for this view has to be set
        // somewhere else.
        target.vGotoMinePage = Utils.findRequiredView(source, R.id.go_to_mine_page_wrapper, "field 'vGotoMinePage'");

        //开启接单
        target.vStartService = Utils.findRequiredView(source, R.id.start_service_btn, "field 'vStartService' and method 'onStartServiceBtnClicked'");
        startServiceBtn = target.vStartService;
        startServiceBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartServiceBtnClicked(v);
            }
        });
        // The stop button has its own handler, separate from the start button's, rather than one
        // toggle handler.
        target.vStopService = Utils.findRequiredView(source, R.id.stop_service_btn, "field 'vStopService' and method 'onStopServiceBtnClicked'");
        stopServiceBtn = target.vStopService;
        stopServiceBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStopServiceBtnClicked(v);
            }
        });
        // The abnormal-status button and its text are bound for display only; no listener is set
        // on either.
        target.abnormalStatusBtn = Utils.findRequiredView(source, R.id.abnormal_status_btn, "field 'abnormalStatusBtn'");
        target.abnormalStatusTv = Utils.findRequiredViewAsType(source, R.id.abnormal_status_tv, "field 'abnormalStatusTv'", TextView.class);

        //收入
        target.vMyInCome = Utils.findRequiredView(source, R.id.rl_my_service_income, "field 'vMyInCome' and method 'onMyInComeClick'");
        myInComeLayout = target.vMyInCome;
        myInComeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyInComeClick(v);
            }
        });
        // The income amount is a separate TextView; only the surrounding row carries the click
        // listener.
        target.vMyInComeNumber = Utils.findRequiredViewAsType(source, R.id.rl_my_service_incomeTx, "field 'vMyInComeNumber'", TextView.class);
        //评分
        target.vMyServiceScore = Utils.findRequiredView(source, R.id.rl_my_service_score, "field 'vMyServiceScore' and method 'onMyServiceScoreClick'");
        myServiceScoreLayout = target.vMyServiceScore;
        myServiceScoreLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyServiceScoreClick(v);
            }
        });

        // Clicks on this row go to onServerTypeSetClick.
        target.vMyServerTypeSet = Utils.findRequiredView(source, R.id.rl_service_type_set, "field 'vMyServerTypeSet' and method 'onServerTypeSetClick'");
        serviceTypeSetLayout = target.vMyServerTypeSet;
        serviceTypeSetLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServerTypeSetClick(v);
            }
        });

        target.vCommonWord = Utils.findRequiredView(source, R.id.rl_common_word, "field 'vCommonWord' and method 'onCommonWordClick'");
        commonWordLayout = target.vCommonWord;
        commonWordLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommonWordClick(v);
            }
        });
        target.vInviteDownload = Utils.findRequiredView(source, R.id.rl_invite_download, "field 'vInviteDownload' and method 'onInviteDownload'");
        inviteDownloadLayout = target.vInviteDownload;
        inviteDownloadLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInviteDownload(v);
            }
        });
        target.vSetting = Utils.findRequiredView(source, R.id.rl_setting, "field 'vSetting' and method 'onSettingClick'");
        settingLayout = target.vSetting;
        settingLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingClick(v);
            }
        });

        // The whole status bar view is clickable and goes to onStatusBarClick.
        target.doctorStatusBar = Utils.findRequiredView(source, R.id.doctor_status_bar, "field 'doctorStatusBar' and method 'onStatusBarClick'");
        statusBarLayout = target.doctorStatusBar;
        statusBarLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatusBarClick(v);
            }
        });

        // Score texts are display only; clicks in the score area reach the fragment through the
        // vMyServiceScore row's listener if they land inside that row.
        target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.rl_my_service_scoreTx, "field 'scoreTv'", TextView.class);

        // This row's listener calls onMyConsultOrderClick, so changes to the consult-order handler
        // affect this prescription-order row.
        target.vRlMyPrescriptionOrder = Utils.findRequiredView(source, R.id.rl_my_prescription_order, "field 'vRlMyPrescriptionOrder' and method 'onMyConsultOrderClick'");
        myPrescriptionOrderLayout = target.vRlMyPrescriptionOrder;
        myPrescriptionOrderLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyConsultOrderClick(v);
            }
        });
        target.vTitleMyPrescriptionOrder = Utils.findRequiredViewAsType(source, R.id.title_my_prescription_order, "field 'vTitleMyPrescriptionOrder'", TextView.class);
        target.vRlMyMedRoom = Utils.findRequiredView(source, R.id.rl_my_med_room, "field 'vRlMyMedRoom' and method 'onMyMedRoomClick'");
        myMedRoomLayout = target.vRlMyMedRoom;
        myMedRoomLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyMedRoomClick(v);
            }
        });
        target.vChineseCommonPrescription = Utils.findRequiredView(source, R.id.rl_chinese_common_prescription,
                "field 'vChineseCommonPrescription' and method 'onCommonChinesePrescriptionClick'");
        chinesePrescriptionLayout = target.vChineseCommonPrescription;
        chinesePrescriptionLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommonChinesePrescriptionClick(v);
            }
        });

        // The announcement-history row and its unread counter are bound without listeners here.
        target.rlAnnounceHistory = Utils.findRequiredView(source, R.id.rl_announce_history, "field 'rlAnnounceHistory'");
        target.unreadCountTv = Utils.findRequiredViewAsType(source, R.id.tv_unread_announce, "field 'unreadCountTv'", TextView.class);
        target.vRlServiceTimeSet = Utils.findRequiredView(source, R.id.rl_service_time_set, "field 'vRlServiceTimeSet' and method 'onServiceTimeSetClick'");
        serviceTimeSetLayout = target.vRlServiceTimeSet;
        serviceTimeSetLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServiceTimeSetClick(v);
            }
        });
        // The service time text is display only; the time-setting row above handles the click.
        target.vServiceTime = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'vServiceTime'", TextView.class);

        // The feedback row gets no fragment field, only this reference. The fragment cannot reach
        // it through a field, and unbind clears only the listener and this reference.
        feedbackLayout = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onFeedback'");
        feedbackLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedback(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment t = this.target;
        // A second call throws IllegalStateException rather than silently doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.mRestStateWrapper = null;
        t.vRestStateTv = null;
        t.mIvMineAvatar = null;
        t.mTvMineName = null;
        t.mTvDoctorDescription = null;
        t.vServiceBtnWrapper = null;
        t.vVerifyStateWrapper = null;
        t.vVerifyStateTv = null;
        t.vGotoMinePage = null;
        t.vStartService = null;
        t.vStopService = null;
        t.abnormalStatusBtn = null;
        t.abnormalStatusTv = null;
        t.vMyInCome = null;
        t.vMyInComeNumber = null;
        t.vMyServiceScore = null;
        t.vMyServerTypeSet = null;
        t.vCommonWord = null;
        t.vInviteDownload = null;
        t.vSetting = null;
        t.doctorStatusBar = null;
        t.scoreLevelInfoTv = null;
        t.scoreTv = null;
        t.vRlMyPrescriptionOrder = null;
        t.vTitleMyPrescriptionOrder = null;
        t.vRlMyMedRoom = null;
        t.vChineseCommonPrescription = null;
        t.rlAnnounceHistory = null;
        t.unreadCountTv = null;
        t.vRlServiceTimeSet = null;
        t.vServiceTime = null;

        // Removing each listener stops a later click from reaching the fragment through the
        // captured target. The view reference is then dropped.
        verifyStateWrapper.setOnClickListener(null);
        verifyStateWrapper = null;
        startServiceBtn.setOnClickListener(null);
        startServiceBtn = null;
        stopServiceBtn.setOnClickListener(null);
        stopServiceBtn = null;
        myInComeLayout.setOnClickListener(null);
        myInComeLayout = null;
        myServiceScoreLayout.setOnClickListener(null);
        myServiceScoreLayout = null;
        serviceTypeSetLayout.setOnClickListener(null);
        serviceTypeSetLayout = null;
        commonWordLayout.setOnClickListener(null);
        commonWordLayout = null;
        inviteDownloadLayout.setOnClickListener(null);
        inviteDownloadLayout = null;
        settingLayout.setOnClickListener(null);
        settingLayout = null;
        statusBarLayout.setOnClickListener(null);
        statusBarLayout = null;
        myPrescriptionOrderLayout.setOnClickListener(null);
        myPrescriptionOrderLayout = null;
        myMedRoomLayout.setOnClickListener(null);
        myMedRoomLayout = null;
        chinesePrescriptionLayout.setOnClickListener(null);
        chinesePrescriptionLayout = null;
        serviceTimeSetLayout.setOnClickListener(null);
        serviceTimeSetLayout = null;
        // Removed last. This view never had a fragment field to clear.
        feedbackLayout.setOnClickListener(null);
        feedbackLayout = null;
    }
}
