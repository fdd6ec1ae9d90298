/*
 * Edits a list of herbs and their grams chosen from a search, for one of three purposes read from
 * the launching intent. On every edit, the text in the search box goes to the presenter, which
 * answers with showHerbs. Tapping a found herb adds it with the grams in the amount field, and
 * tapping a chosen herb removes it. For PURPOSE_PRESCRIPTION, save returns the list held in chosen
 * to the caller under KEY_MEDICINES. Otherwise the presenter saves it with the name as a common
 * prescription and calls onSaved when done.
 */
package com.brivarex.doctor.service.mvp.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAddChineseMedComponent;
import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.presenter.AddChineseMedPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.TextItemAdapter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Herbs of a prescription: searched by name and added with their grams; a tap on a chosen herb
 * removes it. Adds (purpose 1) or changes (3) a common prescription, or hands the herbs of a
 * prescription back to its editor (2).
 */
public class AddChineseMedActivity extends YBaseActivity<AddChineseMedPresenter> implements CommonChinesePrescriptionContract.EditView {
    /**
     * Intent extras: the purpose, which is PURPOSE_ADD when absent; for PURPOSE_MODIFY, the whole
     * CommonChinesePrescription parcelable under KEY_COMMON_PRESCRIPTION; for
     * PURPOSE_PRESCRIPTION, the herb list under KEY_MEDICINES, which is also the key of the
     * result.
     */
    public static final String KEY_PURPOSE = "add_chinese_med_purpose";
    public static final String KEY_COMMON_PRESCRIPTION = "common_prescription_id";
    public static final String KEY_MEDICINES = "chinese_medicines";
    public static final int PURPOSE_ADD = 1;
    public static final int PURPOSE_PRESCRIPTION = 2;
    public static final int PURPOSE_MODIFY = 3;

    private int purpose;
    /**
     * Stays null unless the purpose is PURPOSE_MODIFY, so a new prescription goes to the presenter
     * without an id.
     */
    private Integer prescriptionId;
    private EditText vName;
    private EditText vAmount;
    /**
     * Kept in the same order as the rows of foundAdapter, so a row position picks its herb here.
     */
    private final List<ChineseMed> found = new ArrayList<>();
    private final List<String> foundNames = new ArrayList<>();
    /**
     * An ArrayList so it can be put into the result intent as a parcelable list; the rows of
     * chosenAdapter follow its order.
     */
    private final ArrayList<ChineseMed> chosen = new ArrayList<>();
    private final List<String> chosenNames = new ArrayList<>();
    private TextItemAdapter foundAdapter;
    private TextItemAdapter chosenAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddChineseMedComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_chinese_med;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        purpose = getIntent().getIntExtra(KEY_PURPOSE, PURPOSE_ADD);
        vName = findViewById(R.id.et_prescription_name);
        vAmount = findViewById(R.id.et_amount);
        TextView right = findViewById(R.id.tv_right);
        // Editing a prescription's herbs shows 编辑药材 and 完成, and toggles off the name field; the
        // common-prescription purposes show 常用处方 and 保存.
        ViewUtils.text(findViewById(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title), purpose == PURPOSE_PRESCRIPTION ? "编辑药材" : "常用处方");
        findViewById(com.brivarex.doctor.service.yibao.R.id.tv_back).setOnClickListener(v -> onBackPressed());
        right.setText(purpose == PURPOSE_PRESCRIPTION ? "完成" : "保存");
        right.setOnClickListener(v -> save());
        ViewUtils.toggle(purpose != PURPOSE_PRESCRIPTION, vName);
        // Preloads the herbs being edited; for PURPOSE_ADD the list starts empty.
        if (purpose == PURPOSE_MODIFY) {
            CommonChinesePrescription prescription = getIntent().getParcelableExtra(KEY_COMMON_PRESCRIPTION);
            prescriptionId = prescription.getId();
            vName.setText(prescription.getName());
            chosen.addAll(prescription.getMedicines());
        } else if (purpose == PURPOSE_PRESCRIPTION) {
            chosen.addAll(getIntent().<ChineseMed>getParcelableArrayListExtra(KEY_MEDICINES));
        }
        foundAdapter = new TextItemAdapter(foundNames);
        chosenAdapter = new TextItemAdapter(chosenNames);
        setList(R.id.rv_herbs, foundAdapter);
        setList(R.id.rv_chosen_herbs, chosenAdapter);
        foundAdapter.setOnItemClickListener((adapter, view, position) -> choose(found.get(position)));
        // Rows are built from chosen in order, so the row position is the index to remove.
        chosenAdapter.setOnItemClickListener((adapter, view, position) -> {
            chosen.remove(position);
            renderChosen();
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every edit with the text trimmed, so clearing the box also sends an
                // empty search.
                mPresenter.searchHerbs(s.toString().trim());
            }
        });
        // Shows the preloaded herbs before any search is made.
        renderChosen();
    }

    private void setList(int id, TextItemAdapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Adds the herb with the grams typed, or changes its grams when it is there already. */
    private void choose(ChineseMed herb) {
        String amount = vAmount.getText().toString().trim();
        // The grams must be a positive number; an empty field or zero only shows the message and
        // leaves chosen as it was.
        if (TextUtils.isEmpty(amount) || Integer.parseInt(amount) <= 0) {
            showMessage("请输入药材克数");
            return;
        }
        // Walking backwards keeps the indexes of unvisited entries valid while every entry with
        // the same id is removed. The herb is then appended, so choosing it again moves it to the
        // end with its new grams: [A 10, B 5] with A at 20 becomes [B 5, A 20].
        for (int i = chosen.size() - 1; i >= 0; i--) {
            if (chosen.get(i).getId().equals(herb.getId())) {
                chosen.remove(i);
            }
        }
        chosen.add(new ChineseMed(herb.getId(), herb.getName(), Integer.parseInt(amount)));
        renderChosen();
    }

    private void renderChosen() {
        // Rebuilds every chosen row as name, a space, grams and 克, e.g. 当归 6克; it runs after each
        // change to chosen.
        List<String> names = new ArrayList<>();
        for (ChineseMed herb : chosen) {
            names.add(herb.getName() + " " + herb.getAmount() + "克");
        }
        chosenAdapter.setNewData(names);
    }

    private void save() {
        // An empty list is refused for every purpose.
        if (chosen.isEmpty()) {
            showMessage("请添加药材");
        } else if (purpose == PURPOSE_PRESCRIPTION) {
            // Hands the edited herbs back without saving anything; the caller reads them under
            // KEY_MEDICINES.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_MEDICINES, chosen));
            finish();
        } else {
            // For PURPOSE_ADD prescriptionId is null, for PURPOSE_MODIFY it is the edited
            // prescription's id; success comes back through onSaved.
            mPresenter.save(new CommonChinesePrescription(prescriptionId, vName.getText().toString().trim(), chosen));
        }
    }

    @Override
    public void showHerbs(List<ChineseMed> herbs) {
        // Replaces the previous results in found and in the rows together, keeping them index for
        // index.
        found.clear();
        found.addAll(herbs);
        List<String> names = new ArrayList<>();
        for (ChineseMed herb : herbs) {
            names.add(herb.getName());
        }
        foundAdapter.setNewData(names);
    }

    @Override
    public void onSaved() {
        // The result carries no data; the caller learns only that the save succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
