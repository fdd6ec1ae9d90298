/*
 * Shows one patient's labels in a wrapping grid, lets the user switch a delete mode on and off,
 * and adds labels chosen in SelectLabelActivity. initData reads the patient and consultation ids
 * from the launch intent, sets the adapter over mUserLabels and asks the presenter for the current
 * labels. The presenter answers through updateLabels and deleteSuccess. Edit mode is held in the
 * adapter and is changed here only through changeEditStatus, which also sets the edit button text.
 * showEmptyView runs after each change to the list and swaps the list for the empty view when
 * needed.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSelectClientLabelComponent;
import com.brivarex.doctor.service.di.module.SelectClientLabelModule;
import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.presenter.SelectClientLabelPresenter;
import com.brivarex.doctor.service.mvp.ui.label.adapter.UserLabelDelAbleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClientLabelActivity extends YBaseActivity<SelectClientLabelPresenter> implements SelectClientLabelContract.View {
    /**
     * Request code for the label picker; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_LABEL = 546;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.rv_user_label)
    RecyclerView mRvUserLabel;
    @BindView(R.id.fl_labels)
    View mFlLabels;
    @BindView(R.id.rl_empty_view)
    View mEmptyView;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    private UserLabelDelAbleAdapter mUserLabelDelAbleAdapter;
    /**
     * List handed to the adapter; deleteSuccess removes from it directly and then notifies the
     * adapter by position.
     */
    private List<UserLabel> mUserLabels = new ArrayList<>();
    public static final String EXTRA_PATIENT_ID = "patient_id";
    public static final String EXTRA_CONSULTATION_ID = "consultation_id";
    private int mPatientId;
    private int mConsultationId;

    /**
     * Builds the intent that initData expects; both ids travel as int extras, and a missing one
     * reads back as -1.
     */
    public static Intent getLauncherIntent(Context context, int patientId, int consultationId) {
        Intent intent = new Intent(context, ClientLabelActivity.class);
        intent.putExtra(EXTRA_CONSULTATION_ID, consultationId);
        intent.putExtra(EXTRA_PATIENT_ID, patientId);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectClientLabelComponent
                .builder()
                .appComponent(appComponent)
                .selectClientLabelModule(new SelectClientLabelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_client_label;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // -1 marks an id absent from the intent and is passed on unchanged to the presenter and
        // the picker.
        mPatientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, -1);
        mConsultationId = getIntent().getIntExtra(EXTRA_CONSULTATION_ID, -1);

        mTvTitleBarTitle.setText("客户标签");

        // ROW with WRAP places labels left to right and starts a new line when a row is full;
        // SPACE_AROUND spreads the leftover width of a row around its labels.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);

        mRvUserLabel.setLayoutManager(flexboxLayoutManager);
        mUserLabelDelAbleAdapter = new UserLabelDelAbleAdapter(mUserLabels);
        mRvUserLabel.setAdapter(mUserLabelDelAbleAdapter);

        // A long press on any label switches edit mode the same way the edit button does;
        // returning true consumes the press.
        mUserLabelDelAbleAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            changeEditStatus(mUserLabelDelAbleAdapter.isEditable());
            return true;
        });
        mUserLabelDelAbleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the delete icon inside a label starts a deletion; the label and its position go
            // to the presenter so that deleteSuccess can remove that same row after the request.
            if (view.getId() == R.id.iv_delete_label) {
                mPresenter.deleteUserLabels(mPatientId, mUserLabelDelAbleAdapter.getItem(position), position);
            }
        });
        // Edit mode starts off before the first labels arrive.
        mUserLabelDelAbleAdapter.setEditable(false);
        // Loads the patient's existing labels; the result arrives in updateLabels.
        mPresenter.getLabels(mPatientId);
    }

    @OnClick({R.id.tv_back, R.id.ll_add_user_label, R.id.tv_edit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.ll_add_user_label) {
            // The picker answers through SelectLabelActivity, which passes the chosen label back
            // here under "label_detail".
            Intent launcherIntent = SelectLabelActivity.getLauncherIntent(this, mPatientId, mConsultationId);
            startActivityForResult(launcherIntent, REQUEST_LABEL);
        } else if (id == R.id.tv_edit) {
            changeEditStatus(mUserLabelDelAbleAdapter.isEditable());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request is handled; a cancel or another request code
        // leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LABEL) {
            List<UserLabel> userLabels = new ArrayList<>();
            // The single returned label is wrapped in a list so it is appended through the same
            // updateLabels path as the first load.
            userLabels.add(data.getParcelableExtra("label_detail"));
            updateLabels(userLabels);
        }
    }

    /**
     * Takes the current mode and switches to the opposite one. Switching on is refused with a
     * snackbar while there are no labels; switching off is always allowed. Example: while editing
     * with 3 labels, a call with true sets the long-press hint text and turns edit mode off.
     */
    private void changeEditStatus(boolean isEditable) {
        if (!isEditable && mUserLabelDelAbleAdapter.getItemCount() <= 0) {
            ArmsUtils.snackbarText("暂无可删除的标签");
            return;
        }
        if (isEditable) {
            mTvEdit.setText("长按可删除");
        } else {
            mTvEdit.setText("完成");
        }
        mUserLabelDelAbleAdapter.setEditable(!isEditable);
    }

    @Override
    public void updateLabels(List<UserLabel> userLabels) {
        // Appends instead of replacing, so the first load and each newly picked label both add to
        // what is shown.
        mUserLabelDelAbleAdapter.addData(userLabels);
        showEmptyView();
    }

    @Override
    public void deleteSuccess(UserLabel userLabel, int position) {
        // A removal is applied only while edit mode is on; a success that arrives after the user
        // has left edit mode leaves the row in place.
        if (mUserLabelDelAbleAdapter.isEditable()) {
            mUserLabels.remove(userLabel);
            mUserLabelDelAbleAdapter.notifyItemRemoved(position);
            // When the last label is gone, edit mode is turned off (true here means "currently
            // editing") and the empty view is shown. With no labels, edit mode could not be
            // switched on again anyway.
            if (mUserLabelDelAbleAdapter.getItemCount() <= 0) {
                changeEditStatus(true);
                showEmptyView();
            }
        }
    }

    private void showEmptyView() {
        // The null check covers calls made before initData has built the adapter. The grid
        // container and the list are hidden together whenever there are no labels.
        if (mUserLabelDelAbleAdapter != null && mUserLabelDelAbleAdapter.getData().size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mRvUserLabel.setVisibility(View.VISIBLE);
            mFlLabels.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRvUserLabel.setVisibility(View.GONE);
            mFlLabels.setVisibility(View.GONE);
        }
    }
}
