/*
 * Collects a patient's name and identity number for the consultation whose id must arrive as an
 * intent extra, and also a guardian's name and identity number when the age read from the
 * patient's card is six or under. initData reads that id, then wires the back button, the save
 * button and a watcher that updates the guardian section as a number passing
 * IdentityNoUtils.isValidCard is typed. onSaveBtnClick runs its checks in a fixed order, stops
 * with a toast at the first failure, and otherwise hands the values to the presenter's addPatient.
 * The presenter answers through onAddSuccess or onOldPatientSelect, and both post a patient id on
 * the event bus under "new_o2o_patient" before closing the screen.
 */
package com.brivarex.doctor.service.mvp.ui.o2opatient.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAddO2OPatientComponent;
import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.presenter.AddO2OPatientPresenter;
import com.brivarex.doctor.service.utils.IdentityNoUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.yibao.R;

import org.simple.eventbus.EventBus;

public class AddO2OPatientActivity extends YBaseActivity<AddO2OPatientPresenter> implements AddO2OPatientContract.View {

    /**
     * Intent extra key for the consultation id; initData reads a missing value as -1 and closes
     * the screen.
     */
    public static final String EXTRA_CONSULT_ID = "extra_consult_id";

    @BindView(com.brivarex.doctor.service.R.id.name_et)
    EditText vNameEt;
    @BindView(com.brivarex.doctor.service.R.id.identity_no_et)
    EditText vIdentityNoEt;
    @BindView(com.brivarex.doctor.service.R.id.guardian_info_wrapper)
    View vGuardianInfoWrapper;
    @BindView(com.brivarex.doctor.service.R.id.guardian_name_et)
    EditText vGuardianNameEt;
    @BindView(com.brivarex.doctor.service.R.id.guardian_identity_no_et)
    EditText vGuardianIdentityNoEt;
    @BindView(com.brivarex.doctor.service.R.id.save_btn)
    Button vSaveBtn;
    @BindView(R.id.tv_back)
    View vBack;

    /**
     * Set once in initData from the intent and passed to the presenter with each save.
     */
    Integer consultId;


    /**
     * Builds the injection component from the app component and this view, then injects this
     * activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddO2OPatientComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // -1 is the default when the extra is absent, so a caller that omits it lands in the
        // branch below.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, -1);
        if (consultId == -1) {
            ToastUtils.showShort("consultId必传");
            // The return keeps the listeners below from being attached to a screen that is already
            // closing.
            killMyself();
            return;
        }
        vBack.setOnClickListener(v -> onBackPressed());
        vSaveBtn.setOnClickListener(v -> onSaveBtnClick());
        vIdentityNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String identityNo = s.toString();
                // A number that isValidCard rejects leaves the guardian section's visibility as it
                // was, so the section is only updated from complete, valid numbers.
                if (!IdentityNoUtils.isValidCard(identityNo)) {
                    return;
                }
                ViewUtils.toggle(needGuardianInfo(identityNo), vGuardianInfoWrapper);
            }
        });
    }

    /**
     * The presenter is reached only after every check passes: patient name, patient number present
     * and valid, then guardian name, guardian number and guardian age, the last three only when a
     * guardian is needed.
     */
    private void onSaveBtnClick() {
        String name = vNameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("就诊人姓名不能为空");
            return;
        }
        String identityNo = vIdentityNoEt.getText().toString();
        if (TextUtils.isEmpty(identityNo)) {
            ToastUtils.showShort("就诊人身份证号码不能为空");
            return;
        }
        if (!IdentityNoUtils.isValidCard(identityNo)) {
            ToastUtils.showShort("就诊人身份证号码格式错误，请重新检查确认");
            return;
        }
        // These stay null for a patient older than six and are sent to the presenter as null.
        String guardianName = null;
        String guardianIdentityNo = null;
        // The need is decided from the patient's number itself, not from whether the guardian
        // section is currently visible.
        if (needGuardianInfo(identityNo)) {
            guardianName = vGuardianNameEt.getText().toString();
            if (TextUtils.isEmpty(guardianName)) {
                ToastUtils.showShort("就诊人为6周岁及以下儿童，监护人姓名不能为空");
                return;
            }
            guardianIdentityNo = vGuardianIdentityNoEt.getText().toString();
            if (TextUtils.isEmpty(guardianIdentityNo)) {
                ToastUtils.showShort("就诊人为6周岁及以下儿童，监护人身份证号不能为空");
                return;
            }
            if (!IdentityNoUtils.isValidCard(guardianIdentityNo)) {
                ToastUtils.showShort("监护人身份证号码格式错误，请重新检查确认");
                return;
            }
            // An age of 17 from the guardian's card is rejected and 18 passes.
            int age = IdentityNoUtils.getAgeByCard(guardianIdentityNo);
            if (age < 18) {
                ToastUtils.showShort("监护人必须年满十八周岁");
                return;
            }
        }
        mPresenter.addPatient(consultId, name, identityNo, guardianName, guardianIdentityNo);
    }

    /**
     * Subscribers to the "new_o2o_patient" tag receive the new id before this screen closes.
     */
    @Override
    public void onAddSuccess( String patientId) {
        ToastUtils.showShort("添加成功");
        EventBus.getDefault().post(patientId, "new_o2o_patient");
        killMyself();
    }

    /**
     * An existing patient with the same number is sent under the same tag as a new one, so
     * subscribers get an id either way; only the toast differs.
     */
    @Override
    public void onOldPatientSelect(String oldPatientId) {
        ToastUtils.showShort("该身份证号就诊人已存在");
        EventBus.getDefault().post(oldPatientId, "new_o2o_patient");
        killMyself();
    }

    // Patients aged six or younger must be registered together with a guardian
    private boolean needGuardianInfo(String identityNo) {
        // An age of 6 returns true and 7 returns false.
        int age = IdentityNoUtils.getAgeByCard(identityNo);
        return age <= 6;
    }

    /**
     * Supplies the layout that holds every view id bound to this activity.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return com.brivarex.doctor.service.R.layout.activity_add_o2o_patient;
    }
}
