/*
 * Lets a doctor build a list of medicines for one consultation and submit it as medication
 * guidance. The draft list lives in MedGuideMedicineRepo, keyed by consult id. onResume reloads it
 * into medicineList and rebuilds one inflated row per medicine, so medicines added in
 * MedGuideAddMedicineActivity or removed with a row's delete button show up here. Submitting goes
 * through a confirm dialog to the presenter. onSubmitMedGuideSuccess then clears the draft, posts
 * the new guide id on EventBus and closes the screen.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.CollectionUtil;
import com.brivarex.doctor.service.di.component.DaggerMedGuideSubmitComponent;
import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.memory.MedGuideMedicineRepo;
import com.brivarex.doctor.service.mvp.presenter.MedGuideSubmitPresenter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Package: com.brivarex.doctor.service.mvp.ui.medical.activity
 * Description: 提交用药指导
 */
public class MedGuideSubmitActivity extends YBaseActivity<MedGuideSubmitPresenter> implements MedGuideSubmitContract.View {
    /**
     * Intent extra keys shared by getLauncherIntent and initData; both must use the same constant,
     * or the value falls back to its default in initData.
     */
    public static final String EXTRA_CONSULT_ID = "extra_consult_id";
    public static final String EXTRA_PATIENT_NAME = "extra_patient_name";
    public static final String EXTRA_PATIENT_AGE = "extra_patient_age";
    public static final String EXTRA_PATIENT_SEX = "extra_patient_sex";
    public static final String EXTRA_AUTO_OPEN_MED_LIST = "extra_auth_open_med_list";
    @BindView(R.id.tv_patient_name)
    TextView vTvPatientName;
    @BindView(R.id.tv_sex)
    TextView vTvSex;
    @BindView(R.id.tv_age)
    TextView vTvAge;
    @BindView(R.id.add_med_btn)
    Button vAddMedBtn;
    @BindView(R.id.med_guide_med_list_empty_view)
    View vEmptyView;
    @BindView(R.id.medicine_list_layout)
    LinearLayout vMedicineListLayout;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView vTvTitleBarTitle;


    /**
     * Key under which the draft medicine list is stored in MedGuideMedicineRepo; it is also passed
     * to the add, detail and submit calls.
     */
    private Integer consultId;
    private String patientName;
    private Integer patientAge;
    private Integer patientSex;
    /**
     * An autoOpenMedList of 1 makes onResume open the add-medicine screen; alreadyAutoOpen limits
     * that to the first resume of this instance, so coming back from that screen does not reopen
     * it.
     */
    private Integer autoOpenMedList = 0;
    private boolean alreadyAutoOpen;

    private CommonDialog confirmDialog;

    /**
     * Refilled in place by reFetchMedicineList; its size drives the empty view and the limit of 5
     * checked in onAddMedBtnClick and submitMedGuide.
     */
    private List<MedGuideMedicine> medicineList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMedGuideSubmitComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * An openList of 1 makes the first onResume open the add-medicine screen when the draft is
     * still empty.
     */
    public static Intent getLauncherIntent(Context context, Integer consultId, String patientName, Integer patientSex, Integer patientAge, Integer openList) {
        Intent intent = new Intent(context, MedGuideSubmitActivity.class);
        intent.putExtra(EXTRA_CONSULT_ID, consultId);
        intent.putExtra(EXTRA_PATIENT_NAME, patientName);
        intent.putExtra(EXTRA_PATIENT_AGE, patientAge);
        intent.putExtra(EXTRA_PATIENT_SEX, patientSex);
        intent.putExtra(EXTRA_AUTO_OPEN_MED_LIST, openList);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vTvTitleBarTitle.setText("用药指导");
        // Missing extras fall back to 0 for consult id and age, 1 for sex and 0 (no auto-open) for
        // the list flag.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        patientName = getIntent().getStringExtra(EXTRA_PATIENT_NAME);
        patientAge = getIntent().getIntExtra(EXTRA_PATIENT_AGE, 0);
        patientSex = getIntent().getIntExtra(EXTRA_PATIENT_SEX, 1);
        autoOpenMedList = getIntent().getIntExtra(EXTRA_AUTO_OPEN_MED_LIST, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded before rendering because the draft may have changed in another
        // screen while this one was paused; refreshMedicineList only renders what medicineList
        // already holds.
        reFetchMedicineList();
        refreshMedicineList();

        renderPatientInfo();


        // 自动打开添加药品列表
        if (!alreadyAutoOpen && autoOpenMedList == 1) {
            // The flag is set before the size check, so an auto-open skipped because the draft
            // already has medicines is not retried on later resumes.
            alreadyAutoOpen = true;

            // 如果用药指导药品列表为空，才自动打开
            if (medicineList.size() == 0) {
                onAddMedBtnClick();
            }
        }
    }

    private void reFetchMedicineList() {
        // Clears and refills the same list object with the repo's entries for consultId.
        medicineList.clear();
        medicineList.addAll(MedGuideMedicineRepo.getInstance().getList(consultId));
    }

    private void refreshMedicineList() {
        // 没有数据的情况
        if (CollectionUtil.isEmpty(medicineList)) {
            ViewUtils.gone(vMedicineListLayout);
            ViewUtils.show(vEmptyView);
            return;
        }

        // 显示药品列表
        ViewUtils.show(vMedicineListLayout);
        ViewUtils.gone(vEmptyView);

        // Old rows are removed first, so each refresh shows exactly one row per medicine;
        // inflating with attachToRoot false lets addView attach each row using the parent's layout
        // params.
        vMedicineListLayout.removeAllViews();
        for (MedGuideMedicine medicine : medicineList) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_med_guide_medicine, vMedicineListLayout, false);
            renderViewOfMedicine(view, medicine);
            vMedicineListLayout.addView(view);
        }
    }

    private void renderViewOfMedicine(View medicineItemView, MedGuideMedicine medicine) {
        TextView medNameTv = medicineItemView.findViewById(R.id.med_name_tv);
        TextView medManufacturerNameTv = medicineItemView.findViewById(R.id.med_manufacturer_name_tv);
        TextView medSpecTv = medicineItemView.findViewById(R.id.med_spec_tv);

        medNameTv.setText(medicine.getMed_name());
        medManufacturerNameTv.setText(medicine.getManu_facturer());
        medSpecTv.setText(medicine.getMed_spec());

        // 删除
        medicineItemView.findViewById(R.id.delete_btn).setOnClickListener(v -> {
            // Deletes the entry from the repo by consult id and medicine id, then reloads and
            // rebuilds every row so the screen matches the repo.
            MedGuideMedicineRepo.getInstance().remove(consultId, medicine.getMedicine_id());
            reFetchMedicineList();
            refreshMedicineList();
        });

        // 进入药品详情
        medicineItemView.setOnClickListener(v -> {
            // Opens the detail screen with the tapped medicine plus the patient's age and sex.
            startActivity(MedGuideMedicineDetailActivity.getLaunchIntent(this, consultId, patientAge, patientSex, medicine));
        });
    }

    private void renderPatientInfo() {
        // Age is shown as the number followed by the years suffix, e.g. 35 becomes "35岁".
        vTvAge.setText(String.format("%d岁", patientAge));

        // Any sex value other than Constants.SexInt.MAN shows the female label.
        String sexStr = patientSex == Constants.SexInt.MAN ? "男" : "女";
        vTvSex.setText(sexStr);

        vTvPatientName.setText(patientName);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_medical_guide;
    }

    // 提交用药指导成功
    @Override
    public void onSubmitMedGuideSuccess(String guideId) {
        // Drops this consult's draft so a later visit starts empty, then hands the guide id to
        // subscribers of the "submit_med_guide" tag before closing.
        MedGuideMedicineRepo.getInstance().clear(consultId);

        // guideId 生成成功后，进行后续操作
        EventBus.getDefault().post(guideId, "submit_med_guide");
        finish();
    }


    @OnClick(com.brivarex.doctor.service.yibao.R.id.tv_back)
    public void onTitleBarBackPressed() {
        onBackPressed();
    }

    @OnClick(R.id.submit_btn)
    public void submitMedGuide() {
        // 检查
        if (medicineList.size() == 0) {
            showMessage("药品列表不能为空");
            return;
        }

        if (medicineList.size() > 5) {
            showMessage("药品数量不能超过5个");
            return;
        }

        // The dialog is built once and reused; its confirm button sends the current fields and
        // list to the presenter, then dismisses the dialog.
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            confirmDialog = new CommonDialog(this);
            confirmDialog.setTitle("提示");
            confirmDialog.setMessage("确认提交用药指导吗？");
            confirmDialog.setCancelOutside(true);
            confirmDialog.setLeftText("取消").setLeftClick(v -> confirmDialog.dismiss())
                    .setRightText("确定").setRightClick(view -> {
                mPresenter.submitMedGuide(consultId, patientAge, patientSex, patientName, medicineList);
                confirmDialog.dismiss();
            })
                    .show();
        }
    }

    @OnClick(R.id.add_med_btn)
    public void onAddMedBtnClick() {
        // Same upper limit as submission: with 5 medicines already in the draft the add screen is
        // not opened, and the auto-open in onResume goes through this check too.
        if (medicineList.size() >= 5) {
            showMessage("最多只能添加5个药品");
            return;
        }

        startActivity(MedGuideAddMedicineActivity.getLaunchIntent(this, consultId, patientAge, patientSex));
    }
}
