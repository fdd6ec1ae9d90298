/*
 * Lets a doctor pick medicines for one consultation. With an empty search key it shows departments
 * and, beside them, the diseases of the tapped department; typing a key, or tapping a disease
 * (which fills the key), asks the presenter for matching medicines page by page. Tapping a result
 * opens MedGuideMedicineDetailActivity with the consultation and patient values. The chosen
 * medicines live in MedGuideMedicineRepo under consultId. This screen only reads them from there,
 * removes them, and re-reads them on each resume and whenever the cart pop-up opens.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMedGuideAddMedicineComponent;
import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.MedGuideMedicineRepo;
import com.brivarex.doctor.service.mvp.presenter.MedGuideAddMedicinePresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MedGuideMedicineAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.TextItemAdapter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 添加药品: with no key, the departments and their diseases; typing (or a disease) searches the
 * medicines; a result opens its detail, where it joins the draft that the cart shows.
 */
public class MedGuideAddMedicineActivity extends YBaseActivity<MedGuideAddMedicinePresenter> implements MedGuideAddMedicineContract.View {
    TextView vTitleTv;
    EditText etSearch;
    TextView tvSelectedAmount;
    TextView vTvSubmit;
    SmartRefreshLayout vSearchRefreshLayout;
    RecyclerView vSearchResultRv;
    View departmentAndDiseaseListWrapper;
    RecyclerView vDepartmentRv;
    RecyclerView vDiseaseRv;
    View vMedGuidePopCar;
    RecyclerView vPopCarRv;
    View deleteSearchKeyBtn;
    View vSearchResultWrapper;
    View emptyView;

    /**
     * Read once from the launch extras in initData and passed on to each detail screen and
     * repository call; consultId also keys the draft in MedGuideMedicineRepo.
     */
    private Integer consultId, patientAge, patientSex;
    /**
     * Replaced by showDepartments; a department tap looks up its diseases here by position, so it
     * must keep the same order as the names shown.
     */
    private List<Department> departments = new ArrayList<>();
    private final List<String> departmentNames = new ArrayList<>();
    private final List<String> diseaseNames = new ArrayList<>();
    private final List<MedGuideMedicine> results = new ArrayList<>();
    private final List<MedGuideMedicine> chosen = new ArrayList<>();
    private MedGuideMedicineAdapter resultAdapter;
    private MedGuideMedicineAdapter carAdapter;
    private TextItemAdapter departmentAdapter;
    private TextItemAdapter diseaseAdapter;

    /**
     * The three values go in under the detail screen's extra keys, which initData reads back with
     * the same keys.
     */
    public static Intent getLaunchIntent(Context context, Integer consultId, Integer patientAge, Integer patientSex) {
        return new Intent(context, MedGuideAddMedicineActivity.class)
                .putExtra(MedGuideMedicineDetailActivity.EXTRA_CONSULT_ID, consultId)
                .putExtra(MedGuideMedicineDetailActivity.EXTRA_PATIENT_AGE, patientAge)
                .putExtra(MedGuideMedicineDetailActivity.EXTRA_PATIENT_SEX, patientSex);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMedGuideAddMedicineComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_med_guide_add_medicine;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ViewUtils.text(vTitleTv, "添加药品");
        // Without extras the screen works with consult 0, age 20 and sex 1.
        consultId = getIntent().getIntExtra(MedGuideMedicineDetailActivity.EXTRA_CONSULT_ID, 0);
        patientAge = getIntent().getIntExtra(MedGuideMedicineDetailActivity.EXTRA_PATIENT_AGE, 20);
        patientSex = getIntent().getIntExtra(MedGuideMedicineDetailActivity.EXTRA_PATIENT_SEX, 1);

        departmentAdapter = new TextItemAdapter(departmentNames);
        diseaseAdapter = new TextItemAdapter(diseaseNames);
        resultAdapter = new MedGuideMedicineAdapter(results, false);
        carAdapter = new MedGuideMedicineAdapter(chosen, true);
        setList(vDepartmentRv, departmentAdapter);
        setList(vDiseaseRv, diseaseAdapter);
        setList(vSearchResultRv, resultAdapter);
        setList(vPopCarRv, carAdapter);
        // The disease column shows the diseases of whichever department was tapped last.
        departmentAdapter.setOnItemClickListener((adapter, view, position) ->
                diseaseAdapter.setNewData(departments.get(position).getDiseases()));
        // Filling the search box fires the watcher below, so a disease tap becomes a search for
        // that disease name.
        diseaseAdapter.setOnItemClickListener((adapter, view, position) -> etSearch.setText(diseaseNames.get(position)));
        resultAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(MedGuideMedicineDetailActivity
                .getLaunchIntent(this, consultId, patientAge, patientSex, results.get(position))));
        // The cart row's child view removes that drug from the draft by medicine id, then the cart
        // and count are drawn again from the draft.
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MedGuideMedicineRepo.getInstance().remove(consultId, chosen.get(position).getMedicine_id());
            renderChosen();
        });
        // Pull to refresh reloads from the first page; loading more asks for the next one.
        vSearchRefreshLayout.setOnRefreshListener(layout -> search(true));
        vSearchRefreshLayout.setOnLoadMoreListener(layout -> search(false));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A key of only spaces counts as empty: the department and disease lists come back
                // and no search runs. Any other change hides them and starts a fresh search from
                // the first page, so each keystroke restarts paging.
                boolean searching = !TextUtils.isEmpty(s.toString().trim());
                ViewUtils.toggle(searching, vSearchResultWrapper);
                ViewUtils.toggle(searching, deleteSearchKeyBtn);
                ViewUtils.toggle(!searching, departmentAndDiseaseListWrapper);
                if (searching) {
                    search(true);
                }
            }
        });
        // At start only the department and disease lists are visible; the results, the clear
        // button and the cart pop-up wait for a key or a cart tap.
        ViewUtils.gone(vSearchResultWrapper, deleteSearchKeyBtn, vMedGuidePopCar);
        // The answer arrives in showDepartments.
        mPresenter.loadDepartments();
    }

    private void setList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void search(boolean isRefresh) {
        // The key is trimmed the same way the watcher tests it, so surrounding spaces never reach
        // the search.
        mPresenter.searchMedicines(isRefresh, etSearch.getText().toString().trim(), consultId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Medicines added on the detail screen are in the draft by the time the user comes back,
        // so the cart is redrawn here.
        renderChosen();
    }

    /** The cart and its count follow the draft. */
    private void renderChosen() {
        carAdapter.setNewData(MedGuideMedicineRepo.getInstance().getList(consultId));
        // Locale.CHINA keeps the number formatting the same whatever the device language is.
        ViewUtils.text(tvSelectedAmount, String.format(Locale.CHINA, "已选%d种药品", chosen.size()));
    }

    @Override
    public void showDepartments(List<Department> data) {
        // The names list is built in the same order as data, so a row's position indexes both.
        departments = data;
        List<String> names = new ArrayList<>();
        for (Department department : data) {
            names.add(department.getName());
        }
        departmentAdapter.setNewData(names);
        // The first department's diseases are shown before any tap; an empty answer leaves the
        // disease column as it was.
        if (!data.isEmpty()) {
            diseaseAdapter.setNewData(data.get(0).getDiseases());
        }
    }

    @Override
    public void showMedicines(ListData<MedGuideMedicine> data, boolean isRefresh) {
        // A refresh replaces the results and a load-more appends to them. Load more stays on while
        // fewer rows are held than the server's total: with a count of 45 and pages of 20, it
        // stays on at 20 and 40 and switches off at 45.
        if (isRefresh) {
            results.clear();
        }
        resultAdapter.addData(data.getItems());
        vSearchRefreshLayout.setEnableLoadMore(results.size() < data.getCount());
        ViewUtils.toggle(results.isEmpty(), emptyView);
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        // Only the indicator of the request that ended is stopped.
        if (isRefresh) {
            vSearchRefreshLayout.finishRefresh();
        } else {
            vSearchRefreshLayout.finishLoadMore();
        }
    }

    void onCarPopUpClick() {
        renderChosen();
        ViewUtils.show(vMedGuidePopCar);
    }

    void onCarPopUpCloseClick() {
        ViewUtils.gone(vMedGuidePopCar);
    }

    void onSubmitClick() {
        // Nothing is sent from here; the chosen medicines stay in MedGuideMedicineRepo under
        // consultId.
        finish();
    }

    void onEtDeleteTextClick() {
        // Emptying the box fires the watcher, which brings back the department and disease lists.
        etSearch.setText("");
    }

    void onTitleBarBackPressed() {
        onBackPressed();
    }
}
