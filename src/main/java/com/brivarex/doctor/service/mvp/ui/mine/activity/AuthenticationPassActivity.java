/*
 * Tells the doctor that the review has passed and sets the title bar text. The back control just
 * closes the screen. The profile button posts Integer 0 on the default EventBus under the
 * "main_switch_home" tag and then closes the screen, leaving any response to that tag's
 * subscribers. The title bar ids come from the yibao R class and the button id from the service R
 * class.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAuthenticationPassComponent;
import com.brivarex.doctor.service.di.module.AuthenticationPassModule;
import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationPassPresenter;

import org.simple.eventbus.EventBus;

/**
 * 审核通过
 */
public class AuthenticationPassActivity extends YBaseActivity<AuthenticationPassPresenter> implements AuthenticationPassContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.btn_goto_profile)
    AppCompatButton mBtnGotoProfile;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authentication_pass;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAuthenticationPassComponent
                .builder()
                .appComponent(appComponent)
                .authenticationPassModule(new AuthenticationPassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("审核状态");
    }


    /**
     * tv_back has no field in this class; it is reached only through this click binding.
     */
    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back,R.id.btn_goto_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.brivarex.doctor.service.yibao.R.id.tv_back:
                this.finish();
                break;
            case R.id.btn_goto_profile:
                // The event is posted before finish is called.
                EventBus.getDefault().post(Integer.valueOf(0),"main_switch_home");
                finish();
                break;
        }
    }
}
