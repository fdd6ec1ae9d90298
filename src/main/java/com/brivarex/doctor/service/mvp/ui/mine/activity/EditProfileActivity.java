/*
 * Lets the doctor edit the specialty and introduction of the stored profile and submit them
 * through the presenter. initData fills both fields from DoctorHelper and keeps a JSON snapshot of
 * the profile. checkChange compares fresh JSON of the edited profile against that snapshot, and
 * its answer decides both whether leaving needs confirmation and whether submitting is allowed.
 * submitSuccess writes the accepted text back to DoctorHelper, broadcasts the profile and closes.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerEditProfileComponent;
import com.brivarex.doctor.service.di.module.EditProfileModule;
import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.EditProfilePresenter;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;

import org.simple.eventbus.EventBus;

public class EditProfileActivity extends YBaseActivity<EditProfilePresenter> implements EditProfileContract.View {


    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;

    /**
     * JSON of the profile as loaded in initData; it is the baseline that checkChange compares
     * against.
     */
    private String tempDoctorInfo;

    @BindView(R.id.edt_special)
    AppCompatEditText mEdtSpcial;
    @BindView(R.id.edt_intro)
    AppCompatEditText mEdtIntro;

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected boolean canHideKeyBoardOutSide() {
        return true;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEditProfileComponent
                .builder()
                .appComponent(appComponent)
                .editProfileModule(new EditProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("编辑个人主页");
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        // Serialised with the same JsonUtils.toJson that checkChange uses, so unchanged text
        // produces an identical string.
        tempDoctorInfo = JsonUtils.toJson(doctorInfo);
        //设置简介
        mEdtIntro.setText(doctorInfo.getDoctor_intro());
        //设置擅长可能为空
        mEdtSpcial.setText(doctorInfo.getSpecial_skill());
    }



    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.btn_edit_submit})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            // With unsaved edits, back asks for confirmation, and only the dialog's confirm action
            // finishes the activity.
            if (checkChange()) {
                DialogUtils.showCommonDialog(this, "退出就失去已修改内容，您确认退出吗？", () -> finish());
            } else {
                finish();
            }
        } else if (id == R.id.btn_edit_submit) {
            //提交修改内容
            String specialSkill = mEdtSpcial.getText().toString().trim();
            String intro = mEdtIntro.getText().toString().trim();
            // Specialty is required but the introduction may be empty. This check runs before the
            // change check, so an empty specialty is reported even when nothing else changed.
            if (TextUtils.isEmpty(specialSkill)) {
                showMessage("请填写擅长");
            } else if (!checkChange()) {
                showMessage("您没有修改任何内容");
            } else {
                mPresenter.saveDoctorInfo(specialSkill,intro);
            }
        }
    }

    /**
     * Writes the trimmed field text into the DoctorInfo returned by getDoctorInfo and serialises
     * it. For example, adding only trailing spaces to the intro trims back to the stored text, so
     * the JSON matches the snapshot and the method returns false.
     */
    private boolean checkChange() {
        String specialSkill = mEdtSpcial.getText().toString().trim();
        String intro = mEdtIntro.getText().toString().trim();
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        doctorInfo.setSpecial_skill(specialSkill);
        doctorInfo.setDoctor_intro(intro);
        String saveContent = JsonUtils.toJson(doctorInfo);
        return !saveContent.equals(tempDoctorInfo);
    }


    @Override
    public void submitSuccess(String special_skill, String introduce) {
        // Applies the values the presenter reports as submitted, saves the profile and posts it
        // under refresh_doctor_info before closing.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        doctorInfo.setSpecial_skill(special_skill);
        doctorInfo.setDoctor_intro(introduce);
        DoctorHelper.getInstance().saveDoctor(doctorInfo);
        EventBus.getDefault().post(doctorInfo,"refresh_doctor_info");
        ArmsUtils.makeText(this, "提交成功！");
        finish();
    }

}
