/*
 * Tells the doctor that the review is still in progress and sets the title. Back closes the
 * screen. The home button posts Integer 0 on the default EventBus with the "main_switch_home" tag
 * and then closes the screen, leaving any screen switch to that tag's subscribers. Unqualified R
 * is the yibao class here, so the layout and the home button id are taken from the service R class
 * by full name.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAuthenticationUnderReviewComponent;
import com.brivarex.doctor.service.di.module.AuthenticationUnderReviewModule;
import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationUnderReviewPresenter;
import com.brivarex.doctor.service.yibao.R;

import org.simple.eventbus.EventBus;

public class AuthenticationUnderReviewActivity extends YBaseActivity<AuthenticationUnderReviewPresenter> implements AuthenticationUnderReviewContract.View {

    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.brivarex.doctor.service.R.layout.activity_authentication_under_review;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAuthenticationUnderReviewComponent
                .builder()
                .appComponent(appComponent)
                .authenticationUnderReviewModule(new AuthenticationUnderReviewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("审核状态");
    }


    /**
     * Both views are reached only through this click binding; no field holds them.
     */
    @OnClick({R.id.tv_back, com.brivarex.doctor.service.R.id.btn_goto_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case com.brivarex.doctor.service.R.id.btn_goto_home:
                // Finishing right after posting returns to the screen below this one.
                EventBus.getDefault().post(Integer.valueOf(0),"main_switch_home");
                finish();
                break;
        }
    }
}
