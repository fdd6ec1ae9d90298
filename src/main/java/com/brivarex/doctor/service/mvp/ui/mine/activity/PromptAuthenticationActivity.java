/*
 * Prompts the user to get authenticated and offers two choices. One opens CheckStateActivity with
 * a fixed string argument; the other closes this screen. Nothing is loaded: initData is empty, and
 * all behavior comes from the click handler.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerPromptAuthenticationComponent;
import com.brivarex.doctor.service.di.module.PromptAuthenticationModule;
import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;
import com.brivarex.doctor.service.mvp.presenter.PromptAuthenticationPresenter;

/**
 * Description: 提示认证页面
 */
public class PromptAuthenticationActivity extends YBaseActivity<PromptAuthenticationPresenter> implements PromptAuthenticationContract.View {

    @BindView(R.id.btn_goto_auth)
    AppCompatButton mBtnGotoAuth;
    @BindView(R.id.tv_go_home)
    TextView mTvGoHome;

    /**
     * Builds the Dagger component from AppComponent and a module holding this view, then injects
     * the presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPromptAuthenticationComponent
                .builder()
                .appComponent(appComponent)
                .promptAuthenticationModule(new PromptAuthenticationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity uses this layout id; both clickable views must exist in it.
        return R.layout.activity_prompt_authentication;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * One handler serves both views by switching on the clicked id; any other id reaches default
     * and does nothing.
     */
    @OnClick({R.id.btn_goto_auth, R.id.tv_go_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goto_auth:
                launchActivity(CheckStateActivity.getLauncherIntent(this, "jbtapp://jianbaolife.com/auditbutton"));
                break;
            case R.id.tv_go_home:
                // Finishing only closes this screen, so whatever is beneath it in the task shows
                // again.
                finish();
                break;
            default:
                break;
        }
    }
}
