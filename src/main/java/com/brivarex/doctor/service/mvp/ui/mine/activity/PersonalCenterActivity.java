/*
 * Profile screen for the doctor held by DoctorHelper: name, job title, department and hospital,
 * specialties, introduction and avatar. Dagger injects the presenter in setupActivityComponent and
 * the layout from initView is bound into the annotated fields. initData renders through
 * refreshDoctorInfo, which the event bus also calls for events tagged refresh_doctor_info, so a
 * posted DoctorInfo repaints the screen the same way. The edit button opens EditProfileActivity.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerPersonalCenterComponent;
import com.brivarex.doctor.service.di.module.PersonalCenterModule;
import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.PersonalCenterPresenter;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;

import org.simple.eventbus.Subscriber;

/**
 * 个人主页
 */
public class PersonalCenterActivity extends YBaseActivity<PersonalCenterPresenter> implements PersonalCenterContract.View {

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.iv_qrcode_avatar)
    ImageView mIvQrcodeAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_position)
    TextView mTvDoctorPosition;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_specialty)
    TextView mTvSpecialty;
    @BindView(R.id.tv_profile)
    TextView mTvProfile;
    @BindView(R.id.btn_edit_profile)
    AppCompatButton mBtnEditProfile;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to PersonalCenterModule as the view and injects the presenter.
        DaggerPersonalCenterComponent
                .builder()
                .appComponent(appComponent)
                .personalCenterModule(new PersonalCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("个人主页");
        // Renders the stored info through the same method the event bus calls, so both paths show
        // identical output.
        refreshDoctorInfo(DoctorHelper.getInstance().getDoctorInfo());
    }

    /**
     * Rewrites every text view and the avatar from info, which must be non-null.
     */
    @Subscriber(tag = "refresh_doctor_info")
    private void refreshDoctorInfo(DoctorInfo info) {
        mTvDoctorName.setText(info.getDoctor_name());
        mTvDoctorPosition.setText(info.getJob_title_name());
        mTvHospital.setText(String.format("%s • %s", info.getDept_name(), info.getWorked_hospital()));
        // Empty or null skills show 暂未填写; otherwise commas become 、, e.g. "A,B,C" shows as
        // "A、B、C".
        mTvSpecialty.setText(TextUtils.isEmpty(info.getSpecial_skill()) ? "暂未填写" :
                info.getSpecial_skill().replaceAll(",", "、"));
        // The introduction uses the same fallback but is shown unchanged.
        mTvProfile.setText(TextUtils.isEmpty(info.getDoctor_intro()) ? "暂未填写" : info.getDoctor_intro());
        GlideUtils.loadImageViewLoading(this, info.getHead_thumb(), mIvQrcodeAvatar, R.drawable.ic_default_head, R.drawable.ic_default_head);
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.btn_edit_profile})
    public void onViewClicked(View view) {
        if (view.getId() == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            // Back goes through onBackPressed here, while the edit button starts
            // EditProfileActivity.
            onBackPressed();
        } else if (view.getId() == R.id.btn_edit_profile) {
            startActivity(new Intent(this, EditProfileActivity.class));
        }
    }
}
