/*
 * Shows a doctor the failed review result, with the reviewer's remark read from the audit info
 * held by DoctorHelper. The back control closes the screen; the re-authenticate button opens the
 * doctor registration web page for a fixed code and closes this screen. A dialog path builds the
 * same page from a user-entered invitation code instead. View ids come from two R classes, so each
 * id must be taken from the class whose layout defines it.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAuthenticationFailedComponent;
import com.brivarex.doctor.service.di.module.AuthenticationFailedModule;
import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationFailedPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;

/**
 * 审核失败
 */
public class AuthenticationFailedActivity extends YBaseActivity<AuthenticationFailedPresenter> implements AuthenticationFailedContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.btn_re_auth)
    AppCompatButton mBtnReAuth;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authentication_failed;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAuthenticationFailedComponent
                .builder()
                .appComponent(appComponent)
                .authenticationFailedModule(new AuthenticationFailedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("审核状态");
        // DoctorHelper must already hold the audit info when this screen starts.
        AuditInfo auditInfo = DoctorHelper.getInstance().getAuditInfo();
        // String.format writes a null remark as the text "null".
        mTvRemark.setText(String.format("备注:%s", auditInfo.getAudit_remark()));
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.btn_re_auth})
    public void onViewClicked(View view) {
        // Both ids are handled by this one method; it does nothing for any other view.
        switch (view.getId()) {
            case com.brivarex.doctor.service.yibao.R.id.tv_back:
                this.finish();
                break;
            case R.id.btn_re_auth:
                goToAuthenticatePage();
                break;
        }
    }


    private void goToAuthenticatePage() {
        String title = "医生入驻";
        String doctorPrePage = getDoctorPreregistrationPage("337579");
        ActivityUtils.startWebActivity(this, title, doctorPrePage);
        // Finishing after starting the web page takes this screen off the back stack, so pressing
        // back on the page does not return here.
        this.finish();
    }

    /**
     * Builds the registration page address by placing vpCode into the path as given and adding a
     * fixed plat query value.
     */
    private String getDoctorPreregistrationPage(String vpCode) {
        return String.format("https://pub-web.clinic-portal.example/preregistration/%s?plat=%s",
                vpCode, "yibao");
    }

    // 输入互联网医院邀请码后打开医生入驻页
    private void openIdAuthenticate() {
        InputStringDialog dialog = new InputStringDialog(this);
        // Input is held to one line of at most 25 characters.
        dialog.setEditHint("请输入互联网医院邀请码")
                .setTitle("互联网医院邀请码")
                .setEditMaxEms(12)
                .setSingleLine()
                .setEditMaxLength(25)
                .setConfirmName(content -> {
                    // An empty code shows a prompt and leaves the dialog open so the user can try
                    // again.
                    if (TextUtils.isEmpty(content)) {
                        ArmsUtils.makeText(this, "请输入互联网医院邀请码");
                        return;
                    }
                    // The entered code takes the place of the fixed one that goToAuthenticatePage
                    // uses.
                    String doctorPrePage = getDoctorPreregistrationPage(content);
                    ActivityUtils.startWebActivity(this, "医生入驻", doctorPrePage);
                    // The keyboard is closed and the dialog dismissed before finishing, so neither
                    // outlives the activity.
                    KeyboardUtils.closeKeyboard(this);
                    dialog.dismiss();
                    finish();
                })
                .show();
    }
}
