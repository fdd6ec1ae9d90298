/*
 * Workbench screen that sets its title, shows the doctor's head picture from DoctorHelper, opens
 * QnAPriceActivity from the price row and rewrites the price text whenever a Double is posted with
 * the tag_refresh_price tag. Dagger injects the presenter in setupActivityComponent; the layout
 * from initView is bound into the annotated fields, which initData then uses. restSuccess is the
 * contract callback that shows a toast.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyWorkbenchComponent;
import com.brivarex.doctor.service.di.module.MyWorkbenchModule;
import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyWorkbenchPresenter;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;

import org.simple.eventbus.Subscriber;

/**
 * 我的工作台
 */
public class MyWorkbenchActivity extends YBaseActivity<MyWorkbenchPresenter> implements MyWorkbenchContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.iv_hospital_thumb)
    AppCompatImageView mIvHospitalThumb;
    @BindView(R.id.tv_hospital_name)
    TextView mTvHospitalName;
    @BindView(R.id.rl_qa_price)
    RelativeLayout mRlQaPrice;
    @BindView(R.id.rl_stop_notice)
    RelativeLayout mRlStopNotice;
    /**
     * Written only by refreshPrice; until an event arrives it keeps the layout's text.
     */
    @BindView(R.id.tv_price_per)
    TextView mTvPricePer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to MyWorkbenchModule as the view and injects the presenter and
        // other dependencies.
        DaggerMyWorkbenchComponent
                .builder()
                .appComponent(appComponent)
                .myWorkbenchModule(new MyWorkbenchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_workbench;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("我的工作台");
        // The doctor's head_thumb address goes into the hospital thumbnail view, with
        // ic_default_head for both drawable arguments.
        GlideUtils.loadImageViewLoading(this,
                DoctorHelper.getInstance().getDoctorInfo().getHead_thumb(),
                mIvHospitalThumb,
                R.drawable.ic_default_head,
                R.drawable.ic_default_head);
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back,
              R.id.rl_qa_price,
              R.id.rl_stop_notice})
    public void onViewClicked(View view) {
        // Back finishes the activity and the price row starts QnAPriceActivity; the ids are
        // compared one by one.
        if (view.getId() == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.rl_qa_price) {
            startActivity(new Intent(this, QnAPriceActivity.class));
        }
    }

    /**
     * Called by the event bus with the posted amount: DigitalUtils.formatMoney formats it and the
     * result fills the yuan_per_times string resource as its format argument.
     */
    @Subscriber(tag = "tag_refresh_price")
    private void refreshPrice(Double money) {
        mTvPricePer.setText(String.format(getString(R.string.yuan_per_times), DigitalUtils.formatMoney(money)));
    }

    @Override
    public void restSuccess() {
        // Shown through the application context rather than the activity.
        ArmsUtils.makeText(getApplicationContext(), "听诊成功");
    }
}
