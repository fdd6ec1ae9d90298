/*
 * Shows the signed-in doctor's patients in a letter-indexed list with a search box and
 * pull-to-refresh. initData sets up the list, its index bar and the listeners, then asks the
 * presenter for patients. The presenter answers through showPatientList and onEndRefresh. Typing
 * in the search box goes through a weakly held SearchTextWatcher, which filters the adapter or
 * clears its search result. Tapping a patient opens that patient's consult history for the current
 * doctor.
 */
package com.brivarex.doctor.service.mvp.ui.contact.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyPatientComponent;
import com.brivarex.doctor.service.di.module.MyPatientModule;
import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyPatientPresenter;
import com.brivarex.doctor.service.mvp.ui.contact.adapter.PatientAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.PostRunnableUtils;
import com.brivarex.doctor.service.widget.SearchEditView;
import com.brivarex.doctor.service.widget.rv.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Locale;

import me.yokeyword.indexablerv.IndexableLayout;

@SuppressLint("NonConstantResourceId")
public class MyPatientActivity extends YBaseActivity<MyPatientPresenter> implements MyPatientContract.View {

    @BindView(R.id.edit_search_key)
    SearchEditView mSearchEditView;
    @BindView(R.id.indexLayout)
    IndexableLayout mIndexLayout;
    @BindView(R.id.refresh_patient)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_empty_user)
    View mEmptyList;

    /**
     * Unlike the other bindings, this ID comes from the yibao R class, as does the back button
     * bound in onViewClicked.
     */
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitle;

    /**
     * Kept in a field so onDestroy can remove the same listener instance it added.
     */
    private SearchTextWatcher mSearchTextWatcher;

    private PatientAdapter mContactAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter, which getPatients calls. The module receives this activity as the
        // contract view that the presenter reports back to.
        DaggerMyPatientComponent
                .builder()
                .appComponent(appComponent)
                .myPatientModule(new MyPatientModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_patient;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("我的患者");
        mIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new PatientAdapter(MyPatientActivity.this);
        // Uses the tapped entity's patient_id and the id of the doctor currently held by
        // DoctorHelper, so the history shown belongs to this doctor–patient pair.
        mContactAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            startActivity(ConsultHistoryActivity.getLauncherIntent(this,
                    entity.getPatient_id(),
                    DoctorHelper.getInstance().getDoctorInfo().getId()));
        });

        mIndexLayout.setAdapter(mContactAdapter);
        mIndexLayout.setOverlayStyle_MaterialDesign(ContextCompat.getColor(this, R.color.main_color));
        // Compares items by all letters when sorting them into index groups.
        mIndexLayout.setCompareMode(IndexableLayout.MODE_ALL_LETTERS);
        mIndexLayout.getRecyclerView().addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setMarginRight(0, DisplayUtil.dip2px(this, 348))
                .setSize(0, 1)
                .setStyle(3)
                .build());
        //设置indexbar展示所有字母，即使该字母没有对应的item
        mIndexLayout.showAllLetter(true);

        // 通过反射调整索引栏的边距
        try {
            // The index bar is a private field of IndexableLayout, so it is read by name to change
            // its margins: 6dp on the right and 15dp top and bottom.
            Field mIdxField = IndexableLayout.class.getDeclaredField("mIndexBar");
            mIdxField.setAccessible(true);
            View mIdxBarView = (View) mIdxField.get(mIndexLayout);
            ViewGroup.MarginLayoutParams mIdxBarMarginParams = (ViewGroup.MarginLayoutParams) mIdxBarView.getLayoutParams();

            mIdxBarMarginParams.rightMargin = DisplayUtil.dip2px(this, 6);
            mIdxBarMarginParams.topMargin = mIdxBarMarginParams.bottomMargin = DisplayUtil.dip2px(this, 15);
            mIdxBarView.setLayoutParams(mIdxBarMarginParams);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // searchEditView textChange
        mSearchTextWatcher = new SearchTextWatcher(this);
        mSearchEditView.addTextChangedListener(mSearchTextWatcher);

        // 刷新view
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getPatients(false));

        // Pull-to-refresh reloads with showLoading false, so only the first load asks for a
        // loading indicator. Load-more is off because a single request returns the whole list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        getPatients(true);
    }

    @Override
    public void showPatientList(@NonNull ListData<Patient> patients) {
        /// 更新总人数提示
        mSearchEditView.setCenterHint(String.format("共有%d位患者", patients.getCount()));
        // With a count of 0 the adapter keeps whatever it held before. For example, a refresh that
        // returns 0 after an earlier 5 leaves those 5 shown, and the empty view stays hidden.
        if (patients.getCount() > 0) {
            mContactAdapter.setAllDataList(patients.getItems());
            mContactAdapter.setDatas(patients.getItems());
        }

        /// 显示是否空页面
        if (mContactAdapter.getAllDataSize() > 0) {
            // Visibility follows the adapter's full data size rather than the response count, so
            // the empty view appears only when no patients have ever been loaded.
            mEmptyList.setVisibility(View.GONE);
            mIndexLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyList.setVisibility(View.VISIBLE);
            mIndexLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEndRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 获取我的患者
     */
    private void getPatients(boolean showLoading) {
        // Always sends the doctor held by DoctorHelper at call time, so a refresh picks up any
        // change to it.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        mPresenter.getPatients(doctorInfo, showLoading);
    }

    private void afterTextChanged(Editable s) {
        // Clearing the search box restores the full list through clearSearchResult instead of
        // filtering with an empty string.
        if (TextUtils.isEmpty(s)) {
            mContactAdapter.clearSearchResult();
        } else {
            // Lowercases with the default locale before filtering. For example, "Li" becomes "li".
            searchContact(s.toString().toLowerCase(Locale.getDefault()));
        }
    }

    private void searchContact(CharSequence s) {
        mContactAdapter.getFilter().filter(s);
    }

    @Override
    protected void onDestroy() {
        // Removes the watcher added in initData before the view goes away.
        if (mSearchTextWatcher != null) {
            mSearchEditView.removeTextChangedListener(mSearchTextWatcher);
        }
        PostRunnableUtils.getInstance().removePostCallback(mSearchEditView);
        super.onDestroy();
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Static and holding only a WeakReference, so a pending text event cannot keep a destroyed
     * activity alive. Once the activity has been collected, events are dropped.
     */
    private static class SearchTextWatcher implements TextWatcher {

        private WeakReference<MyPatientActivity> mReference;

        public SearchTextWatcher(MyPatientActivity reference) {
            super();
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The lookup returns null after the activity has been collected, and the event is then
            // ignored.
            MyPatientActivity activity = mReference.get();
            if (activity != null) {
                activity.afterTextChanged(s);
            }
        }
    }
}
