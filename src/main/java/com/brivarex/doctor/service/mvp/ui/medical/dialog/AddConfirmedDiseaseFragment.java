/*
 * Bottom dialog where the doctor searches for or types a confirmed disease name. Each text change
 * stores the search key and asks the presenter for the list again. The presenter's results reach
 * showList, which fills the shared list and hands the key to the adapter. Tapping a result or the
 * send button passes the name to the registered listener and then dismisses the dialog after a
 * short delay. The keyboard opens after that delay when the dialog appears or the input regains
 * focus, and closes as soon as focus leaves.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.app.base.YBaseDialogFragment;
import com.brivarex.doctor.service.di.component.DaggerAddConfirmedDiseaseComponent;
import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.AddConfirmedDiseasePresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.DiseaseLibraryAdapter;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.yibao.R;

import java.util.ArrayList;

public class AddConfirmedDiseaseFragment
        extends YBaseDialogFragment<AddConfirmedDiseasePresenter> implements AddConfirmedDiseaseContract.View {
    private OnDialogListener mOnDialogListener;
    private RecyclerView mRecyclerView;
    private EditText mEtInput;
    private TextView mTvSend;
    private String searchKey;
    private ArrayList<DiseaseEntity> mList = new ArrayList();
    private DiseaseLibraryAdapter mAdapter;
    /**
     * Delay passed to RxUtils.applyDelay, both before opening the keyboard and before dismissing
     * after a selection.
     */
    private int duration = 300;

    public static AddConfirmedDiseaseFragment newInstance() {
        return new AddConfirmedDiseaseFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAddConfirmedDiseaseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initDialogView(@Nullable Bundle savedInstanceState) {
        mRecyclerView = find(R.id.recyclerView);
        mEtInput = find(com.brivarex.doctor.service.R.id.et_input);
        mEtInput.addTextChangedListener(new SearchTextChangedListener());
        mTvSend = find(com.brivarex.doctor.service.R.id.tv_send);
        mTvSend.setOnClickListener(v -> selectContent(mEtInput.getText().toString().trim()));
        addDisposable(RxUtils.applyDelay(duration).subscribe(mDelay -> KeyboardUtils.showKeyboard(mEtInput)));
        // Losing focus closes the keyboard at once, while gaining focus reopens it after the same
        // delay. dismiss() clears focus first, so the closing branch runs before the dialog goes
        // away.
        mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                addDisposable(RxUtils.applyDelay(duration).subscribe(mDelay -> KeyboardUtils.openKeyboard(mEtInput)));
            } else {
                KeyboardUtils.closeKeyboard(getBaseActivity());
            }
        });
    }

    /**
     * The send button trims its text first, so blank input is ignored. A null listener only skips
     * the callback; the dialog still dismisses after the delay.
     */
    private void selectContent(String diseaseName) {
        if (TextUtils.isEmpty(diseaseName)) {
            return;
        }
        if (mOnDialogListener != null) {
            mOnDialogListener.onSelectContent(diseaseName);
        }
        addDisposable(RxUtils.applyDelay(duration).subscribe(mDelay -> dismiss()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getContext()));
        mAdapter = new DiseaseLibraryAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Click positions are looked up in mList, the list given to the adapter and refilled by
        // showList.
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectContent(mList.get(position).getDis_name()));
    }

    /**
     * searchKey holds the last text seen by the watcher and is null until the first edit.
     */
    private void loadList(boolean pullToRefresh) {
        mPresenter.loadList(pullToRefresh, searchKey);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and half the window height.
        setDialogSize(-1, ViewUtils.getWindowHeightPx(getActivity()) / 2, Gravity.BOTTOM);
    }

    @Override
    protected int getCustomerTheme() {
        return com.brivarex.doctor.service.R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return com.brivarex.doctor.service.R.layout.fragment_add_confirmed_disease;
    }

    @Override
    public void endLoadList(boolean pullToRefresh) {

    }

    @Override
    public void showList(ListData<DiseaseEntity> data, boolean pullToRefresh) {
        // A refresh, which each keystroke requests, replaces the current items; a non-refresh
        // result is appended after them.
        if (pullToRefresh) {
            mList.clear();
        }
        mList.addAll(data.getItems());
        // The key is set before notifying so that every row rebinds with the current search key.
        mAdapter.setSearchKey(this.searchKey);
        mAdapter.notifyDataSetChanged();
    }

    private class SearchTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            searchKey = s.toString();
            // Moves the cursor to the end of the text, then reloads as a refresh for the new key.
            mEtInput.setSelection(searchKey.length());
            loadList(true);
        }
    }

    @Override
    public void dismiss() {
        // Clearing focus first fires the focus listener, which closes the keyboard before the
        // dialog is dismissed.
        if (mEtInput != null && mEtInput.isFocused()) {
            mEtInput.clearFocus();
        }
        super.dismiss();
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    public interface OnDialogListener {
        void onSelectContent(String content);
    }
}
