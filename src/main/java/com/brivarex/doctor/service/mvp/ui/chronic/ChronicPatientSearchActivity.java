/*
 * Searches chronic patients by a typed name and keeps up to ten recent keywords in private
 * preferences as a JSON array. After the first load, every change to the history goes through
 * saveHistory, which writes the list and rebuilds the chips, so the screen and the stored copy
 * stay in step. The input decides what shows: empty text shows the history, and any text shows the
 * result list.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerChronicPatientSearchComponent;
import com.brivarex.doctor.service.mvp.contract.ChronicPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search of the chronic patients by name, with the recent keywords: a tap searches one, a long
 * tap deletes it, the delete button clears them all.
 */
public final class ChronicPatientSearchActivity extends YBaseActivity<ChronicPatientPresenter> implements ChronicPatientContract.View {
    /**
     * The preferences file and key of the stored history, and the most keywords kept.
     */
    private static final String SP_SEARCH = "chronic_search";
    private static final String KEY_HISTORY = "history";
    private static final int MAX_HISTORY = 10;

    ConstraintLayout flowLayout;
    Flow flowController;
    EditText searchKeyInput;
    RecyclerView recyclerView;
    RelativeLayout historyView;
    View deleteBtn;

    /**
     * Most recent keyword first. A search moves a repeated keyword to the front instead of adding
     * it twice.
     */
    private final List<String> mHistory = new ArrayList<>();
    private ChronicPatientAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChronicPatientSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chronic_patient_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChronicPatientAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(SingleDiseaseConsultDtlActivity.getLauncherIntent(this, mAdapter.getItem(position).getId())));
        recyclerView.setAdapter(mAdapter);
        // The empty view shows a fixed not-found message when a search finds no patients.
        RvUtils.setEmptyView(recyclerView, mAdapter, "未找到相关患者");
        searchKeyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text, by hand or with the delete button, hides that button and
                // brings the history back.
                deleteBtn.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    showHistory();
                }
            }
        });
        // The keyboard's search action runs the same search as the button and consumes the event.
        // Other actions are left to the system.
        searchKeyInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // The history is read once, when the screen starts, and a null result leaves it empty.
        String[] saved = JsonUtils.fromJson(prefs().getString(KEY_HISTORY, null), String[].class);
        if (saved != null) {
            mHistory.addAll(Arrays.asList(saved));
        }
        showHistory();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_btn:
                // Emptying the text fires the watcher, which shows the history again.
                searchKeyInput.setText("");
                break;
            case R.id.close_btn:
                finish();
                break;
            case R.id.delete_history_btn:
                mHistory.clear();
                saveHistory();
                break;
            case R.id.search_btn:
                search();
                break;
        }
    }

    private void search() {
        String key = searchKeyInput.getText().toString().trim();
        // Blank or space-only input shows a prompt, and it neither saves history nor asks the
        // presenter.
        if (key.isEmpty()) {
            showMessage("请输入患者姓名");
            return;
        }
        // Example: history [b, a] and a search for a gives [a, b]. With ten keywords, a new one
        // makes eleven, and removing index 10 drops the oldest.
        mHistory.remove(key);
        mHistory.add(0, key);
        if (mHistory.size() > MAX_HISTORY) {
            mHistory.remove(MAX_HISTORY);
        }
        saveHistory();
        // saveHistory has just set visibility from the text, and these lines make sure the list
        // shows and the history hides for this search.
        historyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The trimmed keyword goes to the presenter, and its answer reaches showPatients.
        mPresenter.loadPatients(true, false, key);
    }

    private void saveHistory() {
        prefs().edit().putString(KEY_HISTORY, JsonUtils.toJson(mHistory)).apply();
        showHistory();
    }

    /**
     * One chip per keyword, laid out by the Flow helper; the list gives way to the history.
     */
    private void showHistory() {
        // Walks backwards so that removals don't shift children still to be visited. It keeps the
        // Flow helper, which is itself one of the layout's children.
        for (int i = flowLayout.getChildCount() - 1; i >= 0; i--) {
            if (flowLayout.getChildAt(i) != flowController) {
                flowLayout.removeViewAt(i);
            }
        }
        int[] ids = new int[mHistory.size()];
        for (int i = 0; i < mHistory.size(); i++) {
            String keyword = mHistory.get(i);
            TextView chip = new TextView(this);
            // Flow lays out children by id, so each chip needs a fresh one.
            chip.setId(View.generateViewId());
            chip.setText(keyword);
            chip.setBackgroundResource(R.color.white);
            chip.setPadding(24, 12, 24, 12);
            // The keyword is captured for each chip. Setting it fills the input, and then the
            // search moves it to the front.
            chip.setOnClickListener(v -> {
                searchKeyInput.setText(keyword);
                search();
            });
            chip.setOnLongClickListener(v -> {
                // Removes by value, so only that keyword goes, and the chips are rebuilt at once.
                mHistory.remove(keyword);
                saveHistory();
                return true;
            });
            flowLayout.addView(chip);
            ids[i] = chip.getId();
        }
        // The Flow gets the ids in history order, so chips appear most recent first.
        flowController.setReferencedIds(ids);
        // The history shows only when there is at least one keyword and the input is empty. The
        // list shows whenever there is text.
        historyView.setVisibility(mHistory.isEmpty() || searchKeyInput.length() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(searchKeyInput.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(SP_SEARCH, Context.MODE_PRIVATE);
    }

    @Override
    public void showPatients(ListData<ChronicConsultPatient> data, boolean refresh) {
        // Each answer replaces the rows, whatever the refresh flag.
        mAdapter.getData().clear();
        mAdapter.addData(data.getItems());
    }

    @Override
    public void endLoadList(boolean refresh) {
    }
}
