/*
 * Holds the prescription form that both editors share. It loads a PrescriptionInfo from the launch
 * extras, fills the patient, allergy, disease, drug or herb, and remark fields from it, and writes
 * them back with collect before every preview or submit. Drugs come back from RpDrugSelectActivity
 * and herbs from AddChineseMedActivity through onActivityResult, and a remark snippet comes from
 * QuickReplyActivity over the event bus. The presenter answers with showPreview, onSubmitWarning
 * or onSubmitted, and rpType decides which half of the form shows.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerRpEditComponent;
import com.brivarex.doctor.service.di.component.RpEditComponent;
import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.presenter.RpEditPresenter;
import com.brivarex.doctor.service.mvp.ui.common.activity.AddChineseMedActivity;
import com.brivarex.doctor.service.mvp.ui.history.HistoryPrescriptionAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpDrugSelectAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.TextItemAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.AddConfirmedDiseaseFragment;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * What the two prescription editors share (their bindings set these fields): the patient,
 * allergies and diseases, western drugs (rpType 1) or herbs with usage, way, time and dose count
 * (rpType 2), a remark; preview with the safety check, and submit. Extras: "consultId", "rpType",
 * "patient_data" (Patient) and "prescription_info" (PrescriptionInfo to start from).
 */
public abstract class RpEditorActivity extends YBaseActivity<RpEditPresenter> implements RpEditContract.View {
    /**
     * Request codes for onActivityResult. Any code other than REQUEST_DRUGS is read as a herb
     * list: REQUEST_HERBS under AddChineseMedActivity's key, the others under
     * "prescription_medicines".
     */
    static final int REQUEST_DRUGS = 1;
    static final int REQUEST_HERBS = 2;
    static final int REQUEST_COMMON_PRESCRIPTION = 3;

    TextView vTvTitlebarTitle;
    EditText vEtName;
    TextView vTvSex;
    EditText vEtAge;
    RadioButton vRbAllergiesWith;
    RadioButton vRbAllergiesWithout;
    RadioGroup vRgAllergiesGroup;
    TextView vTvTitleAllergies;
    EditText vEtAllergies;
    View vLineAllergies;
    RecyclerView vRvConfirmedDisease;
    View vClRp;
    RecyclerView vRvRpDrug;
    View vClCm;
    AppCompatTextView vTvCmTitle;
    AppCompatTextView vTvCmStat;
    AppCompatTextView vTvCmCount;
    RecyclerView vRvCmMed;
    EditText vEtRemark;
    Button vBtnSubmit;
    View vVBlankTakeWay;
    View vClTakeWay;
    RadioButton vRbCmUsageOral;
    RadioButton vRbCmUsageExternal;
    RadioGroup vRgCmUsageGroup;
    TextView vTvCmWay;
    TextView vTvCmTime;
    AppCompatEditText vEtCmPostsCount;
    TextView vTvCmAmount;

    /**
     * Comes from the extras and goes with every presenter call.
     */
    int consultId;
    int rpType;
    /**
     * Kept apart from info so the sex label can be toggled; collect writes it back.
     */
    int sex;
    /**
     * The prescription being edited; it is not null after initData. collect copies the form into
     * it, and check, the preview and submit read it.
     */
    PrescriptionInfo info;
    private TextItemAdapter diseaseAdapter;
    private TextItemAdapter herbAdapter;
    private RpDrugSelectAdapter drugAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        inject(DaggerRpEditComponent.builder().appComponent(appComponent).view(this).build());
    }

    /**
     * Each subclass injects itself, so the component fills fields of its own type.
     */
    abstract void inject(RpEditComponent component);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rp_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        consultId = getIntent().getIntExtra("consultId", 0);
        // Without an rpType the form is a western one.
        rpType = getIntent().getIntExtra("rpType", Constants.RpType.CONSULT_WEST);
        info = getIntent().getParcelableExtra("prescription_info");
        if (info == null) {
            info = new PrescriptionInfo();
        }
        Patient patient = getIntent().getParcelableExtra("patient_data");
        // Patient details fill in only a prescription that has no patient name, so a passed
        // prescription keeps its own.
        if (info.getPatient_name() == null && patient != null) {
            info.setPatient_name(patient.getName());
            info.setSex(patient.getSex());
            info.setAge(patient.getAge());
            info.setAllergies(patient.getAllergies());
        }
        boolean chinese = rpType == Constants.RpType.CONSULT_CHINESE;
        ViewUtils.text(vTvTitlebarTitle, chinese ? "中药处方" : "西药处方");
        // A western form shows the drug list; a Chinese one shows the herbs, usage, way, time and
        // doses instead.
        ViewUtils.toggle(!chinese, vClRp);
        ViewUtils.toggle(chinese, vClCm);
        ViewUtils.toggle(chinese, vClTakeWay);
        ViewUtils.toggle(chinese, vVBlankTakeWay);

        vEtName.setText(info.getPatient_name());
        sex = info.getSex();
        vTvSex.setText(Constants.convertSexStr(sex));
        // An age of 0 or below shows an empty box, which check later rejects.
        vEtAge.setText(info.getAge() > 0 ? String.valueOf(info.getAge()) : "");
        // The listener is set before the check below, so the initial choice already shows or hides
        // the allergy text.
        vRgAllergiesGroup.setOnCheckedChangeListener((group, checkedId) -> {
            boolean with = checkedId == R.id.rb_allergies_with;
            ViewUtils.toggle(with, vTvTitleAllergies);
            ViewUtils.toggle(with, vEtAllergies);
            ViewUtils.toggle(with, vLineAllergies);
        });
        // An empty allergy or "无" both open as no allergies; collect writes "无" back for that
        // choice, so the two agree.
        boolean allergic = !TextUtils.isEmpty(info.getAllergies()) && !"无".equals(info.getAllergies());
        vEtAllergies.setText(allergic ? info.getAllergies() : "");
        vRgAllergiesGroup.check(allergic ? R.id.rb_allergies_with : R.id.rb_allergies_without);
        vEtRemark.setText(info.getRemark());

        // Diseases are edited on a copy, which collect copies back; a tapped disease is removed.
        diseaseAdapter = new TextItemAdapter(new ArrayList<>(info.getDiseases()));
        diseaseAdapter.setOnItemClickListener((adapter, view, position) -> diseaseAdapter.remove(position));
        // Drugs get info's own list, not a copy, and collect does not write drugs back, so check
        // and the preview read info.getMedicines() directly.
        drugAdapter = new RpDrugSelectAdapter(info.getMedicines());
        drugAdapter.setOnItemChildClickListener((adapter, view, position) -> drugAdapter.remove(position));
        herbAdapter = new TextItemAdapter(new ArrayList<>());
        setList(vRvConfirmedDisease, diseaseAdapter);
        setList(vRvRpDrug, drugAdapter);
        setList(vRvCmMed, herbAdapter);

        vRgCmUsageGroup.check(Constants.MedUsage.EXTERNAL.equals(info.getUsage()) ? R.id.rb_cm_usage_external : R.id.rb_cm_usage_oral);
        vTvCmWay.setText(info.getTake_way());
        vTvCmTime.setText(info.getTake_time());
        // The watcher is added before the dose count is filled, so filling it, typing, and the 7
        // and 14 shortcuts all redraw the herb totals.
        vEtCmPostsCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                renderHerbs();
            }
        });
        vEtCmPostsCount.setText(info.getDose_count() > 0 ? String.valueOf(info.getDose_count()) : "");
        renderHerbs();
    }

    private void setList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private int postsCount() {
        String text = vEtCmPostsCount.getText().toString().trim();
        // An empty box counts as 0 doses; anything else goes through Integer.parseInt.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    /** The herbs, how many, the doses and the grams of all doses together. */
    private void renderHerbs() {
        // Grams are summed for one dose, then multiplied by the dose count: herbs of 10 g and 15 g
        // with 7 doses show 共2味药, 7剂 and 共175克.
        List<String> rows = new ArrayList<>();
        int grams = 0;
        for (ChineseMed herb : info.getChinese_medicines()) {
            rows.add(HistoryPrescriptionAdapter.herbsText(java.util.Collections.singletonList(herb)));
            grams += herb.getAmount();
        }
        herbAdapter.setNewData(rows);
        vTvCmStat.setText(String.format("共%d味药", rows.size()));
        vTvCmCount.setText(String.format("%d剂", postsCount()));
        vTvCmAmount.setText(String.format("共%d克", grams * postsCount()));
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_sex) {
            // Any value other than MAN becomes MAN, so an unknown sex turns male on the first tap
            // and then alternates.
            sex = sex == Constants.SexInt.MAN ? Constants.SexInt.WOMEN : Constants.SexInt.MAN;
            vTvSex.setText(Constants.convertSexStr(sex));
        } else if (id == R.id.tv_add_confirmed_disease) {
            AddConfirmedDiseaseFragment fragment = AddConfirmedDiseaseFragment.newInstance();
            fragment.setOnDialogListener(content -> {
                // A disease already in the list is not added a second time.
                if (!diseaseAdapter.getData().contains(content)) {
                    diseaseAdapter.addData(java.util.Collections.singletonList(content));
                }
            });
            fragment.show(getSupportFragmentManager(), null);
        } else if (id == R.id.tv_add_drug) {
            // The number of drugs already chosen goes along with the consultation.
            startActivityForResult(new Intent(this, RpDrugSelectActivity.class).putExtra("consultId", consultId)
                    .putExtra("selected_count", info.getMedicines().size()), REQUEST_DRUGS);
        } else if (id == R.id.tv_modify_med) {
            Bundle bundle = new Bundle();
            bundle.putInt(AddChineseMedActivity.KEY_PURPOSE, AddChineseMedActivity.PURPOSE_PRESCRIPTION);
            // The picker receives a copy of the current herbs; its result replaces them in
            // onActivityResult.
            bundle.putParcelableArrayList(AddChineseMedActivity.KEY_MEDICINES, new ArrayList<>(info.getChinese_medicines()));
            RouterNav.goForResult(this, "/app/AddChineseMedActivity", bundle, REQUEST_HERBS);
        } else if (id == R.id.tv_cm_posts_7 || id == R.id.tv_cm_posts_14) {
            // Setting the text fires the dose watcher, which redraws the totals.
            vEtCmPostsCount.setText(id == R.id.tv_cm_posts_7 ? "7" : "14");
        } else if (id == R.id.tv_cm_way || id == R.id.tv_cm_time) {
            String[] items = id == R.id.tv_cm_way ? Constants.TAKE_CHINESE_MED_WAY : Constants.TAKE_CHINESE_MED_TIME;
            // The picked item is written straight into the tapped label, which collect reads as
            // the way or the time.
            new AlertDialog.Builder(this).setItems(items, (dialog, which) -> ((TextView) view).setText(items[which])).show();
        } else if (id == R.id.tv_add_CommonStatement) {
            Bundle args = new Bundle();
            // from = 1 opens the quick replies in pick mode; the chosen one comes back to
            // onReplyPicked.
            args.putInt("from", 1);
            RouterNav.go(this, "/app/QuickReplyActivity", args);
        } else if (id == R.id.btnPreview) {
            // The form is copied into info first so the presenter checks what is on screen; its
            // answer comes to showPreview.
            collect();
            mPresenter.preview(consultId, info);
        } else if (id == R.id.btnSubmit) {
            collect();
            // The first submit passes true; if the presenter reports a warning, onSubmitWarning
            // lets the doctor send it again with false.
            String mistake = check();
            if (mistake != null) {
                showMessage(mistake);
            } else {
                mPresenter.submit(consultId, true, info);
            }
        }
    }

    /** The quick reply picked for the remark. */
    @Subscriber(tag = "get_reply")
    private void onReplyPicked(QuickReply reply) {
        // Receives replies posted under "get_reply" by QuickReplyActivity in pick mode; the text
        // is added after whatever remark is already typed.
        vEtRemark.append(reply.getExt_content());
    }

    private void collect() {
        info.setPatient_name(vEtName.getText().toString().trim());
        info.setSex(sex);
        String age = vEtAge.getText().toString().trim();
        // An empty age becomes 0, which check rejects.
        info.setAge(TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age));
        info.setAllergies(vRbAllergiesWith.isChecked() ? vEtAllergies.getText().toString().trim() : "无");
        info.setDiseases(new ArrayList<>(diseaseAdapter.getData()));
        info.setRp_type(rpType);
        // The herb fields are collected for western forms too; only check and the preview look at
        // rpType.
        info.setUsage(vRbCmUsageExternal.isChecked() ? Constants.MedUsage.EXTERNAL : Constants.MedUsage.ORAL);
        info.setTake_way(vTvCmWay.getText().toString());
        info.setTake_time(vTvCmTime.getText().toString());
        info.setDose_count(postsCount());
        info.setRemark(vEtRemark.getText().toString().trim());
    }

    /** What keeps the prescription from being sent, or null. */
    private String check() {
        // The first failing rule wins: name, then age, then, for a Chinese form, herbs and then
        // doses, otherwise drugs. A Chinese form with herbs but no dose count gets 请输入剂数.
        if (TextUtils.isEmpty(info.getPatient_name())) {
            return "请输入患者姓名";
        } else if (info.getAge() <= 0) {
            return "请输入患者年龄";
        } else if (rpType == Constants.RpType.CONSULT_CHINESE) {
            return info.getChinese_medicines().isEmpty() ? "请添加药材" : info.getDose_count() <= 0 ? "请输入剂数" : null;
        }
        return info.getMedicines().isEmpty() ? "请添加药品" : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the form untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DRUGS) {
            @SuppressWarnings("unchecked")
            List<MedicineEntity> picked = (List<MedicineEntity>) data.getSerializableExtra(RpDrugSelectActivity.EXTRA_SELECTED_LIST);
            // New drugs are appended to those already chosen.
            drugAdapter.addData(picked);
        } else {
            String key = requestCode == REQUEST_HERBS ? AddChineseMedActivity.KEY_MEDICINES : "prescription_medicines";
            // Herbs are replaced as a whole, then the list and totals are redrawn.
            info.setChinese_medicines(data.<ChineseMed>getParcelableArrayListExtra(key));
            renderHerbs();
        }
    }

    @Override
    public void showPreview(String warning) {
        // Collected again so the dialog shows the form as it is now.
        collect();
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("处方预览");
        // A Chinese form shows its herbs, usage and dose count, and a western one its drug names;
        // the last line is the warning, or the passed notice when the warning is null.
        String drugs = rpType == Constants.RpType.CONSULT_CHINESE ? HistoryPrescriptionAdapter.herbsText(info.getChinese_medicines())
                + "\n" + info.getUsage() + " " + info.getDose_count() + "剂" : drugsText();
        dialog.setMessage(info.getPatient_name() + " " + Constants.convertSexStr(sex) + " " + info.getAge() + "岁\n"
                + TextUtils.join("，", info.getDiseases()) + "\n" + drugs + "\n" + (warning == null ? "用药安全检查通过" : warning));
        dialog.setRightText("确定").setRightClick(v -> dialog.dismiss()).show();
    }

    private String drugsText() {
        List<String> names = new ArrayList<>();
        for (MedicineEntity drug : info.getMedicines()) {
            names.add(drug.getMed_name());
        }
        return TextUtils.join("，", names);
    }

    @Override
    public void onSubmitWarning(String warning) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("用药安全检查");
        // Cancel keeps the form open; 提交 sends it again with false after the doctor has read the
        // warning.
        dialog.setMessage(warning + "，确认提交处方吗？");
        dialog.setLeftText("取消").setLeftClick(v -> dialog.dismiss())
                .setRightText("提交").setRightClick(v -> {
                    dialog.dismiss();
                    mPresenter.submit(consultId, false, info);
                }).show();
    }

    @Override
    public void onSubmitted() {
        showMessage("处方已提交");
        // The editor closes only once the presenter confirms the submission.
        finish();
    }
}
