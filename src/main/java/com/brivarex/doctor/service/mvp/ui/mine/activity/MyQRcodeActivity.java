/*
 * Shows the doctor held by DoctorHelper as a card with name, job title, department, hospital and
 * avatar, plus a QR code that encodes a profile page address ending in the doctor's id.
 * setupActivityComponent injects the presenter through Dagger. initView supplies the layout whose
 * views are bound into the annotated fields, and initData then fills those views, so it needs the
 * bindings in place first. The QR bitmap kept in mQrcode is recycled in killMyself before the
 * activity finishes.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyQRcodeComponent;
import com.brivarex.doctor.service.di.module.MyQRcodeModule;
import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyQRcodePresenter;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.QRCodeUtil;
import com.brivarex.doctor.service.widget.TextDrawableView;

/**
 * 我的二维码
 */
public class MyQRcodeActivity extends YBaseActivity<MyQRcodePresenter> implements MyQRcodeContract.View {

    /**
     * Back control of the shared title bar; its id comes from the yibao R class, and a click on it
     * reaches onViewClicked.
     */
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
    @BindView(R.id.iv_my_qrcode)
    AppCompatImageView mIvMyQrcode;
    @BindView(R.id.btn_share)
    AppCompatButton btnShare;
    /**
     * QR bitmap held so killMyself can recycle it; set in initData and reset to null once
     * recycled.
     */
    private Bitmap mQrcode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to MyQRcodeModule as the view and injects the built component's
        // dependencies, the presenter among them, into the activity.
        DaggerMyQRcodeComponent
                .builder()
                .appComponent(appComponent)
                .myQRcodeModule(new MyQRcodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("我的二维码");
        // Every field is read afresh from DoctorHelper's doctor info; a null info object would
        // throw here.
        mTvDoctorName.setText(DoctorHelper.getInstance().getDoctorInfo().getDoctor_name());
        mTvDoctorPosition.setText(DoctorHelper.getInstance().getDoctorInfo().getJob_title_name());
        // Joins department and hospital with a spaced bullet, e.g. "Cardiology" and "City
        // Hospital" give "Cardiology • City Hospital".
        mTvHospital.setText(String.format("%s • %s",
                DoctorHelper.getInstance().getDoctorInfo().getDept_name(),
                DoctorHelper.getInstance().getDoctorInfo().getWorked_hospital()));
        // ic_default_head is given for both drawable arguments of the loader.
        GlideUtils.loadImageViewLoading(this,
                DoctorHelper.getInstance().getDoctorInfo().getHead_thumb(),
                mIvQrcodeAvatar,
                R.drawable.ic_default_head,
                R.drawable.ic_default_head);

        // The doctor's id is appended as the doctorId value after see=true, so each doctor gets a
        // distinct address to encode.
        String url = "http://m-consult.app.example/#/doctorInfo?see=true&doctorId="
                + DoctorHelper.getInstance().getDoctorInfo().getId();
        // Both calls encode the same address at 360 by 360 pixels; the first result is kept in
        // mQrcode and the second is handed to Glide for display.
        mQrcode = QRCodeUtil.createQRCodeBitmap(url, 360, 360);
        GlideUtils.loadImageViewBitmap(this, QRCodeUtil.createQRCodeBitmap(url, 360, 360), mIvMyQrcode);
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back,
              R.id.btn_share})
    public void onViewClicked(View view) {
        if (view.getId() == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void killMyself() {
        // The null check lets this run more than once without touching a recycled bitmap, and
        // clearing the field keeps later code away from freed pixels.
        if (mQrcode != null) {
            mQrcode.recycle();
            mQrcode = null;
        }
        finish();
    }
}
