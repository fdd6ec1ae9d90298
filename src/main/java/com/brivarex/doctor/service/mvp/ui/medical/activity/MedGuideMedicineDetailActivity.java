/*
 * Shows one medicine passed in by intent (image, name with spec, manufacturer and HTML
 * instructions) and lets the user add it to a selection list kept per consult. getLaunchIntent
 * packs the consult id, patient age, patient sex and the medicine; initData unpacks them with
 * defaults and closes the screen if no medicine arrived. An add passes stock, duplicate and
 * five-item checks and an optional warning dialog, then goes to the presenter's medFireWatch. The
 * callbacks onMedicineFireWatchPassed and onMedicineFireWatchWarning store the medicine in
 * MedGuideMedicineRepo under the consult id and redraw the button. Because the button label reads
 * that shared repo on each render, it always reflects what has been stored.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMedGuideMedicineDetailComponent;
import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.memory.MedGuideMedicineRepo;
import com.brivarex.doctor.service.mvp.presenter.MedGuideMedicineDetailPresenter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;

import java.util.List;

public class MedGuideMedicineDetailActivity extends YBaseActivity<MedGuideMedicineDetailPresenter> implements MedGuideMedicineDetailContract.View {

    /*================================   views   ================================*/

    @BindView(R.id.product_img_iv)
    ImageView vProductImgIv;

    @BindView(R.id.product_name_tv)
    TextView vProductNameTv;

    @BindView(R.id.manufacture_tv)
    TextView vManufactureTv;

    @BindView(R.id.instruction_tv)
    TextView vInstructionTv;

    @BindView(R.id.add_prescription_btn)
    TextView vAddPrescriptionBtn;

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView vTitleTv;

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    View vBackView;

    /*================================   Extras   ================================*/

    public static final String EXTRA_CONSULT_ID = "extra_consult_id";
    public static final String EXTRA_PATIENT_AGE = "extra_patient_age";
    public static final String EXTRA_PATIENT_SEX = "extra_patient_sex";
    public static final String EXTRA_MEDICINE = "extra_medicine";

    /**
     * The Integer values are read back with getIntExtra, so a null argument ends up as initData's
     * default. The medicine is read back with getParcelableExtra.
     */
    public static Intent getLaunchIntent(Context context, Integer consultId, Integer patientAge, Integer patientSex, MedGuideMedicine medicine) {
        Intent launchIntent = new Intent(context, MedGuideMedicineDetailActivity.class);
        launchIntent.putExtra(EXTRA_CONSULT_ID, consultId);
        launchIntent.putExtra(EXTRA_MEDICINE, medicine);
        launchIntent.putExtra(EXTRA_PATIENT_AGE, patientAge);
        launchIntent.putExtra(EXTRA_PATIENT_SEX, patientSex);

        return launchIntent;
    }


    /*================================   Local member variables   ================================*/

    Integer consultId, patientAge, patientSex;

    /**
     * Stays null only if the intent carried no medicine, and in that case initData finishes the
     * activity early, so the render and click methods below assume it is set.
     */
    MedGuideMedicine medGuideMedicine;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as its view and injects into this
        // activity.
        DaggerMedGuideMedicineDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ViewUtils.text(vTitleTv, "选择药品");

        medGuideMedicine = getIntent().getParcelableExtra(EXTRA_MEDICINE);
        // Defaults are consult 0, age 20 and sex 1 when an extra is missing or was passed as null.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        patientAge = getIntent().getIntExtra(EXTRA_PATIENT_AGE, 20);
        patientSex = getIntent().getIntExtra(EXTRA_PATIENT_SEX, 1);

        // With no medicine nothing can render, so the screen closes before any listener or render
        // step touches the field.
        if (medGuideMedicine == null) {
            killMyself();
            return;
        }

        vAddPrescriptionBtn.setOnClickListener(v -> onAddPrescriptionBtnClick());
        vBackView.setOnClickListener(v -> onBackPressed());

        renderMedicineDetail();
        renderAddPrescriptionBtn();
    }

    private void renderMedicineDetail() {
        if (medGuideMedicine == null) {
            return;
        }

        renderMedicineImg();
        // Name and spec are joined by one space; by Java string concatenation, a null part shows
        // as "null".
        ViewUtils.text(vProductNameTv, medGuideMedicine.getMed_name() + " " + medGuideMedicine.getMed_spec());
        ViewUtils.text(vManufactureTv, medGuideMedicine.getManu_facturer());
        // The instructions are rendered as HTML and skipped when null, which leaves the layout's
        // own text in place.
        if (medGuideMedicine.getMed_instruction() != null) {
            ViewUtils.html(vInstructionTv, medGuideMedicine.getMed_instruction());
        }
    }

    private void renderMedicineImg() {
        // No image load starts for a null or empty URL, so the layout's own image stays.
        if (TextUtils.isEmpty(medGuideMedicine.getMed_image())) {
            return;
        }

        Glide.with(this)
                .load(medGuideMedicine.getMed_image())
                .into(vProductImgIv);
    }

    private void renderAddPrescriptionBtn() {
        // The stock check takes priority: an out-of-stock medicine shows the disabled out-of-stock
        // label even if it is already added. An in-stock, already-added medicine shows a disabled
        // already-added label; otherwise the button shows the enabled add label.
        if (medGuideMedicine.getStock_num() <= 0) {
            vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_disable);
            ViewUtils.text(vAddPrescriptionBtn, "库存不足");
        } else {
            if (isAdded()) {
                vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_disable);
                ViewUtils.text(vAddPrescriptionBtn, "已加入指导单");
            } else {
                vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_enable);
                ViewUtils.text(vAddPrescriptionBtn, "加入指导单");
            }
        }
    }

    /**
     * The button stays clickable in every state, so this handler repeats the checks behind each
     * label and shows a message instead of acting.
     */
    private void onAddPrescriptionBtnClick() {
        if (medGuideMedicine.getStock_num() <= 0) {
            showMessage("当前药品库存不足，换其他药试试");
            return;
        }

        if (isAdded()) {
            showMessage("药品已加入指导单");
            return;
        }
        // Checked against the limit of five. For example, with 5 medicines already stored for this
        // consult the add is refused; with 4 it goes on.
        List<MedGuideMedicine> alreadySelected = MedGuideMedicineRepo.getInstance().getList(consultId);
        // 药品最多加5个
        if (alreadySelected.size() >= 5) {
            showMessage("药品最多只能添加5个");
            return;
        }

        // The warning dialog appears only when the flag is set and its text is non-empty. Its left
        // button confirms and calls the presenter with a fresh read of the repo list, not with
        // alreadySelected; its right button only dismisses.
        if (medGuideMedicine.getWarning() && !TextUtils.isEmpty(medGuideMedicine.getWarning_content())) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(medGuideMedicine.getWarning_content());
            dialog.setCancelOutside(true);
            dialog.setLeftText("确认选择")
                    .setLeftClick(v -> {
                        dialog.dismiss();
                        mPresenter.medFireWatch(consultId, patientAge, patientSex, medGuideMedicine,
                                MedGuideMedicineRepo.getInstance().getList(consultId));
                    })
                    .setRightText("更换药品")
                    .setRightClick(v -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // Hands the presenter the consult, patient age and sex, the medicine and the current
            // selection; nothing is stored here.
            mPresenter.medFireWatch(consultId, patientAge, patientSex, medGuideMedicine, alreadySelected);
        }
    }

    /**
     * Matches on both consult id and medicine id, so the same medicine under another consult
     * counts as not added.
     */
    private boolean isAdded() {
        return MedGuideMedicineRepo.getInstance().alreadyAdded(consultId, medGuideMedicine.getMedicine_id());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_med_guide_medicine_detail;
    }

    /*================================   mvp impls   ================================*/

    @Override
    public void onMedicineFireWatchPassed(MedGuideMedicine medGuideMedicine) {
        // The parameter shadows the field, so the medicine stored is the one handed to this
        // callback; the redraw afterwards switches the button to its added state.
        MedGuideMedicineRepo.getInstance().add(consultId, medGuideMedicine);
        renderAddPrescriptionBtn();
    }

    @Override
    public void onMedicineFireWatchWarning(String message, MedGuideMedicine medGuideMedicine) {
        // Here the right button confirms, the reverse of the warning dialog in
        // onAddPrescriptionBtnClick. Cancelling or tapping outside leaves the repo unchanged.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(String.format("%s, 是否确认添加该药到药单", message));
        dialog.setCancelOutside(true);
        dialog.setLeftText("取消")
                .setLeftClick(v -> {
                    dialog.dismiss();
                })
                .setRightText("确定")
                .setRightClick(v -> {
                    // Follows the same store-then-redraw order as onMedicineFireWatchPassed,
                    // before the dialog closes.
                    MedGuideMedicineRepo.getInstance().add(consultId, medGuideMedicine);
                    renderAddPrescriptionBtn();
                    dialog.dismiss();
                })
                .show();
    }
}
