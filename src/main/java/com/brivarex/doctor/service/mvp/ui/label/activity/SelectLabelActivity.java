/*
 * Lists labels, or departments when opened with an invite code, in a pull-to-refresh list that can
 * be filtered by a search key and loaded page by page. Refresh and load-more both go through
 * loadList to the presenter. The presenter replies with showRootDeptList for the data and
 * endLoadList to stop the indicators. When the screen is opened for a patient, tapping a row opens
 * SelectLabelDetailActivity, and the label chosen there is returned to the caller as this
 * activity's own result. A weakly held text watcher keeps mKey current and reloads when the search
 * box is cleared.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSelectLabelComponent;
import com.brivarex.doctor.service.di.module.SelectLabelModule;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelPresenter;
import com.brivarex.doctor.service.mvp.ui.label.adapter.SelectLabelAdapter;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.rv.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectLabelActivity extends YBaseActivity<SelectLabelPresenter> implements SelectLabelContract.View {
    /**
     * Request code for the detail screen, checked in onActivityResult.
     */
    public static final int REQUEST_LABEL_DETAIL = 564;

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitleBarTitle;
    @BindView(com.brivarex.doctor.service.yibao.R.id.recyclerView)
    RecyclerView mRvDepartment;
    @BindView(com.brivarex.doctor.service.yibao.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_search_key)
    EditText mEditKey;

    public static final String EXTRA_PATIENT_ID = "patient_id";
    public static final String EXTRA_CONSULTATION_ID = "consultation_id";
    public static final String EXTRA_INVITE_CODE = "invite_code";
    private SelectLabelAdapter mSelectLabelAdapter;
    /**
     * List shared with the adapter; on a refresh, showRootDeptList clears it directly before the
     * new items are appended.
     */
    private List<UserLabel> mLabels = new ArrayList<>();
    private SearchTextWatcher mSearchTextWatcher;
    /**
     * Current trimmed search key, sent with every list request; it starts empty, so the first load
     * is unfiltered.
     */
    private String mKey = "";
    private int mPatientId;
    private int mConsultationId;
    private String mInviteCode;

    /**
     * Patient mode: the invite code extra is not set, so mInviteCode reads back as null.
     */
    public static Intent getLauncherIntent(Context context, int patientId, int consultationId) {
        Intent intent = new Intent(context, SelectLabelActivity.class);
        intent.putExtra(EXTRA_PATIENT_ID, patientId);
        intent.putExtra(EXTRA_CONSULTATION_ID, consultationId);
        return intent;
    }

    /**
     * Invite-code mode: no patient id is set, so it reads back as -1. That changes the title and
     * makes row taps do nothing.
     */
    public static Intent getLauncherIntent(Context context, String inviteCode) {
        Intent intent = new Intent(context, SelectLabelActivity.class);
        intent.putExtra(EXTRA_INVITE_CODE, inviteCode);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectLabelComponent
                .builder()
                .appComponent(appComponent)
                .selectLabelModule(new SelectLabelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_label;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPatientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, -1);
        mConsultationId = getIntent().getIntExtra(EXTRA_CONSULTATION_ID, -1);
        mInviteCode = getIntent().getStringExtra(EXTRA_INVITE_CODE);
        // A patient id other than -1 selects label mode; any other case shows the department list.
        if (mPatientId != -1) {
            mTvTitleBarTitle.setText("选择标签");
        } else {
            mTvTitleBarTitle.setText("选择科室");
        }

        //配置rv
        mRvDepartment.setHasFixedSize(true);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(this));
        // Dividers use the main background colour and start 8dp in from the left edge.
        mRvDepartment.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setSize(0, 1.0F)
                .setColor(ContextCompat.getColor(this, R.color.main_background))
                .setMarginLeft(DisplayUtil.dip2px(this, 8.0F))
                .build());
        mSelectLabelAdapter = new SelectLabelAdapter(mLabels);
        mRvDepartment.setAdapter(mSelectLabelAdapter);
        mSelectLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows do nothing in department mode; in label mode the tapped label and both ids go
            // to the detail screen.
            if (mPatientId != -1) {
                Intent launcherIntent =
                        SelectLabelDetailActivity.getLauncherIntent(this, (UserLabel) adapter.getItem(position), mPatientId, mConsultationId);
                startActivityForResult(launcherIntent, REQUEST_LABEL_DETAIL);
            }
        });
        // The empty view is attached here; endLoadList switches its use on after each load
        // finishes.
        RvUtils.setEmptyView(mRvDepartment, mSelectLabelAdapter);

        refreshLayout.setOnRefreshListener((v) -> loadList(true));
        refreshLayout.setOnLoadMoreListener((v) -> loadList(false));
        // autoRefresh fires the refresh listener, so the first page loads through the same
        // loadList(true) path.
        refreshLayout.autoRefresh();

        mSearchTextWatcher = new SearchTextWatcher(this);
        mEditKey.addTextChangedListener(mSearchTextWatcher);
        mEditKey.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so this means the Done action, or a non-null key event
            // whose key is Enter. Either one reloads from the first page with the current key.
            if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                loadList(true);
                return true;
            }
            return false;
        });
    }

    /**
     * true requests the first page and lets showRootDeptList replace the list; false requests the
     * next page, which is appended.
     */
    private void loadList(boolean refresh) {
        mPresenter.getDeptList(mInviteCode, mKey, refresh);
    }

    @Override
    protected void onDestroy() {
        // Removing the watcher stops afterTextChanged from reaching an activity that is being
        // destroyed.
        mEditKey.removeTextChangedListener(mSearchTextWatcher);
        super.onDestroy();
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_LABEL_DETAIL) {
            // This activity's own launch intent is reused as the result, so its original extras
            // travel back with the chosen label under "label_detail", the key that
            // ClientLabelActivity reads.
            Intent intent = getIntent();
            intent.putExtra("label_detail", (UserLabel) data.getParcelableExtra("label_detail"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showRootDeptList(ListData<UserLabel> listData, boolean clearAll) {
        // clearAll empties the shared list before the append, so a refresh replaces the rows
        // instead of duplicating them.
        if (clearAll) {
            mLabels.clear();
        }
        mSelectLabelAdapter.addData(listData.getItems());
        // Load-more stays on while fewer rows are shown than the server total. Example: 10 of 25
        // shown keeps it on; 25 of 25 turns it off.
        refreshLayout.setEnableLoadMore(mSelectLabelAdapter.getData().size() < listData.getCount());
    }

    @Override
    public void endLoadList(boolean refresh) {
        // Stops whichever indicator the finished request started.
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Turns on the empty view only once a load has completed.
        mSelectLabelAdapter.isUseEmpty(true);
    }

    /**
     * Typing only updates the key. A reload happens on the keyboard's Done or Enter, or at once
     * when the box is emptied, so the full list comes back.
     */
    public void changeSearchKey(Editable s) {
        mKey = s.toString().trim();
        if (TextUtils.isEmpty(mKey)) {
            loadList(true);
        }
    }

    /**
     * Static nested class holding only a weak reference, so the EditText's listener does not keep
     * the activity alive.
     */
    private static class SearchTextWatcher implements TextWatcher {
        private WeakReference<SelectLabelActivity> mReference;

        public SearchTextWatcher(SelectLabelActivity selectUserLabelActivity) {
            mReference = new WeakReference<>(selectUserLabelActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            SelectLabelActivity selectUserLabelActivity = mReference.get();
            // The activity may already have been collected; in that case the change is ignored.
            if (null == selectUserLabelActivity) {
                return;
            }
            selectUserLabelActivity.changeSearchKey(s);
        }
    }

}
