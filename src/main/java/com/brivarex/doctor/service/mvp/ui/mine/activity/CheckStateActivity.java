/*
 * Routes a notification link to the right screen and then closes itself. Web links open in
 * WebActivity, the card-info audit link opens profile editing, and the real-name or audit-button
 * links start a presenter lookup of the current doctor. The presenter answers through
 * onGetDoctorSuccess, which either shows the pass screen or asks for the last audit.
 * lastAuditSuccess then picks the registration page, the pass screen or the failed screen. The
 * link kept in linkValue drives that second choice, and onLoadError ends the flow on a failed
 * request.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerCheckStateComponent;
import com.brivarex.doctor.service.di.module.CheckStateModule;
import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.CheckStatePresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;

import org.simple.eventbus.EventBus;

/**
 * Name：CheckStateActivity
 * Description：检测通知栏状态跳转
 */

public class CheckStateActivity extends YBaseActivity<CheckStatePresenter> implements CheckStateContract.View {
    /**
     * Intent extra key holding the link: getLauncherIntent writes it and initData reads it.
     */
    public static final String EXTRA_LINK = "link_value";

    /**
     * Set in initData and read again in lastAuditSuccess, so the audit-button check sees the same
     * link that started the flow.
     */
    private String linkValue;

    public static Intent getLauncherIntent(Context from, String link) {
        Intent intent = new Intent(from, CheckStateActivity.class);
        intent.putExtra(EXTRA_LINK, link);
        return intent;
    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        return 0;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCheckStateComponent
                .builder()
                .appComponent(appComponent)
                .checkStateModule(new CheckStateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty extra closes the activity at once, as does a link that matches none
        // of the prefixes below.
        linkValue = getIntent().getStringExtra(EXTRA_LINK);
        if (!TextUtils.isEmpty(linkValue)) {
            if (linkValue.startsWith("http") || linkValue.startsWith("https")) {
                startActivity(WebActivity.getLauncherIntent(this, "", linkValue));
                finish();
            } else if (linkValue.startsWith("jbtapp://jianbaolife.com/cardInfoaudit")) {
                startActivity(new Intent(this, EditProfileActivity.class));
                finish();
            } else if (linkValue.startsWith("jbtapp://jianbaolife.com/realnameaudit") || linkValue.startsWith("jbtapp://jianbaolife.com/auditbutton")) {
                // This is the only branch that keeps the activity open; the result returns through
                // onGetDoctorSuccess or onLoadError.
                mPresenter.getCurrentDoctor();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 获取上次审核请求成功
     */
    @Override
    public void lastAuditSuccess(final AuditInfo auditInfo) {
        // A null audit record means nothing was ever submitted, so the registration page opens
        // directly and nothing is stored.
        if (auditInfo == null) {
            //第一次填写审核
            goToAuthenticatePage();
            return;
        }
        DoctorHelper.getInstance().saveAuditInfo(auditInfo);
        if (linkValue.startsWith("jbtapp://jianbaolife.com/auditbutton")) {
            int lastAuditState = auditInfo.getAudit_state();
            // For the audit-button link, -1 and 0 reopen registration, 1 opens the pass screen and
            // 2 the failed screen. Any other value only closes this activity.
            switch (lastAuditState) {
                case Constants.DoctorAuditState.UNCOMMITTED:
                case Constants.DoctorAuditState.UNAUDITED:
                    // Each handled state posts an empty AuditInfo tagged event_get_last_audit on
                    // the default EventBus before navigating, for subscribers of that tag.
                    EventBus.getDefault().post(new AuditInfo(), "event_get_last_audit");
                    goToAuthenticatePage();
                    break;
                case Constants.DoctorAuditState.PASS:
                    EventBus.getDefault().post(new AuditInfo(), "event_get_last_audit");
                    startActivity(new Intent(CheckStateActivity.this, AuthenticationPassActivity.class));
                    finish();
                    break;
                case Constants.DoctorAuditState.FAILED:
                    EventBus.getDefault().post(new AuditInfo(), "event_get_last_audit");
                    startActivity(new Intent(CheckStateActivity.this, AuthenticationFailedActivity.class));
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            // Other links read the state back from DoctorHelper rather than from auditInfo; any
            // state except PASS reopens registration.
            int auditState = DoctorHelper.getInstance().getAuditState();
            if (auditState != Constants.DoctorAuditState.PASS) {
                goToAuthenticatePage();
            } else {
                showMessage("已通过审核");
                finish();
            }
        }
    }

    private void goToAuthenticatePage() {
        // Opens the preregistration web page built from a fixed invite code and then closes this
        // activity, so each caller's flow ends here.
        ActivityUtils.startWebActivity(this,"医生入驻",getDoctorPreregistrationPage("337579"));
        finish();
    }

    private String getDoctorPreregistrationPage(String doctorInviteCode) {
        // Puts the invite code into the path and fixes the plat query parameter to yibao.
        return String.format("https://pub-web.doctor-portal.example/preregistration/%s?plat=%s", doctorInviteCode,"yibao");
    }



    /**
     * 输入医生ID入驻
     */
    private void openIdAuthenticate() {
        InputStringDialog dialogEdit = new InputStringDialog(this);
        dialogEdit.setEditHint("请输入互联网医院邀请码")
                .setTitle("互联网医院邀请码")
                .setEditMaxEms(12)
                .setSingleLine()
                .setEditMaxLength(25)
                .setConfirmName((inviteCode) -> {
                    if (TextUtils.isEmpty(inviteCode)) {
                        ArmsUtils.makeText(CheckStateActivity.this, "请输入互联网医院邀请码");
                        return;
                    }
                    ActivityUtils.startWebActivity(this,"医生入驻",getDoctorPreregistrationPage(inviteCode));
                    KeyboardUtils.closeKeyboard(CheckStateActivity.this);
                    dialogEdit.dismiss();
                    finish();
                })
                .setOnCancelClick(() -> dialogEdit.dismiss())
                .show();
        dialogEdit.setOnDismissListener((dialog) -> {
            killMyself();
        });
    }


    @Override
    public void onLoadError(String info) {
        // An empty message closes the activity silently; any failed request ends the flow here.
        if (!TextUtils.isEmpty(info)) {
            ArmsUtils.makeText(this, info);
        }
        finish();
    }

    /**
     * 获取当前医生信息成功
     */
    @Override
    public void onGetDoctorSuccess(DoctorInfo doctorInfo) {
        // The fresh profile is stored first. A passed doctor goes straight to the pass screen
        // without fetching the audit record; otherwise lastAudit continues the chain into
        // lastAuditSuccess.
        DoctorHelper.getInstance().saveDoctor(doctorInfo);
        int auditState = doctorInfo.getAudit_state();
        if (auditState != Constants.DoctorAuditState.PASS) {
            mPresenter.lastAudit();
        } else {
            startActivity(new Intent(CheckStateActivity.this, AuthenticationPassActivity.class));
            finish();
        }
    }
}
