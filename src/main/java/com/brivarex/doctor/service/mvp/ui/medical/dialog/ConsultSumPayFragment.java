/*
 * Bottom dialog for writing a consultation summary. The doctor picks one consult property from a
 * fixed grid of tags, adds confirmed disease names through AddConfirmedDiseaseFragment, and types
 * advice, which can be extended with a quick reply received on the event bus. The order id, doctor
 * id and out type arrive as arguments and are read in initData. Submit sends the property, the
 * advice, the joined disease names and these ids to the presenter. onSubmitSuccess then notifies
 * the listener and dismisses.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseDialogFragment;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerConsultSumPayComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultSumTagEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.presenter.ConsultSumPayPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConfirmedDiseaseLabelAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultSumTagAdapter;
import com.brivarex.doctor.service.utils.TextUtil;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class ConsultSumPayFragment extends YBaseDialogFragment<ConsultSumPayPresenter>
        implements ConsultSumPayContract.View, View.OnClickListener {

    /**
     * Property sent for the invalid-consultation tag; the other tags use 1 to 4 and 9.
     */
    public static final int CONSULT_PROPERTY_INVALID = 0;
    private static final String EXTRA_DOCTOR_ID = "doctor_id";
    private static final String EXTRA_ORDER_ID = "order_id";
    private static final String EXTRA_ORDER_OUT_TYPE = "order_out_type";
    private TextView mTvTitleTag;
    private View etAddDisease;
    private RecyclerView mRvTag;
    private AppCompatButton mBtnSubmit;
    private TextView mTvAdviceTitle;
    private TextView mTvUseQuick;
    private EditText mEtAdvice;
    private View mIvClose;
    private RecyclerView mRvConfirmedDisease;
    private List<String> mDiseaseList = new ArrayList<>();
    private ConfirmedDiseaseLabelAdapter mConfirmedDiseaseNoticeLabelAdapter;

    private List<ConsultSumTagEntity> mList = new ArrayList<>();
    private ConsultSumTagAdapter mAdapter;
    /**
     * Null when no tag is selected, and passed to the presenter as null in that case.
     */
    private Integer consult_property;
    private int doctor_user_id;
    private int id;
    private int outType;
    private OnSendEndListener mOnSendEndListener;

    public static ConsultSumPayFragment newInstance(int id, int doctor_user_id,int outType) {
        ConsultSumPayFragment fragment = new ConsultSumPayFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_ORDER_ID, id);
        args.putInt(EXTRA_DOCTOR_ID, doctor_user_id);
        args.putInt(EXTRA_ORDER_OUT_TYPE,outType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerConsultSumPayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initDialogView(@Nullable Bundle savedInstanceState) {
        mIvClose = find(R.id.iv_close);
        mRvConfirmedDisease=find(R.id.rv_confirmed_disease);
        mTvAdviceTitle = find(R.id.tv_advice_title);
        mTvUseQuick = find(R.id.tv_use_quick);
        mEtAdvice = find(R.id.et_advice);
        mTvTitleTag = find(R.id.tv_title_tag);
        mRvTag = find(R.id.rv_tag);
        mBtnSubmit = find(R.id.btn_submit);
        etAddDisease = find(R.id.et_add_disease);
        mIvClose.setOnClickListener(this);
        etAddDisease.setOnClickListener(this);
        mTvUseQuick.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments, all three ids stay at 0.
        if (getArguments() != null) {
            doctor_user_id = getArguments().getInt(EXTRA_DOCTOR_ID);
            id = getArguments().getInt(EXTRA_ORDER_ID);
            outType=getArguments().getInt(EXTRA_ORDER_OUT_TYPE);
        }

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        //方向 主轴为水平方向，起点在左端。
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //每项两侧间隔相等
        layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        //按正常方向换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        mRvConfirmedDisease.setLayoutManager(layoutManager);
        mConfirmedDiseaseNoticeLabelAdapter = new ConfirmedDiseaseLabelAdapter(mDiseaseList);
        mRvConfirmedDisease.setAdapter(mConfirmedDiseaseNoticeLabelAdapter);
        // Any child click re-renders the labels, but only the delete icon removes the label at
        // that position.
        mConfirmedDiseaseNoticeLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.iv_delete_label){
                mDiseaseList.remove(position);
            }
            renderDiseaseView();
        });
        renderDiseaseView();

        // Replaces the field list with the six fixed tags. The adapter is built on this list, so
        // selection changes made on mList show after notifyDataSetChanged.
        mList = buildItems();
        mAdapter = new ConsultSumTagAdapter(mList);
        // Three columns, so the six tags form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRvTag.setLayoutManager(gridLayoutManager);
        mRvTag.setHasFixedSize(true);
        mRvTag.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            updateTagState(position);
        });
    }



    /**
     * Passes the list to the adapter again and hides the whole recycler view when no disease has
     * been added.
     */
    private void renderDiseaseView() {
        mConfirmedDiseaseNoticeLabelAdapter.setNewData(mDiseaseList);
        boolean hasDisease;
        hasDisease =mDiseaseList != null && !mDiseaseList.isEmpty();
        if (hasDisease) {
            ViewUtils.show(mRvConfirmedDisease);
        } else {
            ViewUtils.gone(mRvConfirmedDisease);
        }
    }

    /**
     * Keeps a single selection. Tapping an already selected tag does nothing, so a selection can
     * be changed but never cleared. Tapping position 1 deselects all tags and selects the one with
     * property 2.
     */
    private void updateTagState(int position) {
        if (mList.get(position).isSelected()) {
            return;
        }
        resetTag();
        mList.get(position).setSelected(true);
        mAdapter.notifyDataSetChanged();
    }

    private void resetTag() {
        for (ConsultSumTagEntity item : mList) {
            item.setSelected(false);
        }
    }

    /**
     * Reflection sets DialogFragment's private mDismissed and mShownByMe flags to false. Any
     * failure, such as a missing field, is only printed, and showing continues. The dialog is then
     * added in a transaction committed with commitAllowingStateLoss, which does not throw when the
     * host's state has already been saved.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class c = Class.forName("androidx.fragment.app.DialogFragment");
            Field mDismissed = c.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = c.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, giving full width and
        // content height at the bottom of the screen.
        setDialogSize(-1, -2, Gravity.BOTTOM);

    }

    @Override
    public void onClick(View v) {
        if (v == mTvUseQuick) {
            Bundle args = new Bundle();
            // Opens the quick reply screen with from=1. eventgetReply below listens on the
            // get_reply tag for a QuickReply.
            args.putInt("from", 1);
            RouterNav.go(getContext(), "/app/QuickReplyActivity", args);
        } else if (v == mBtnSubmit) {
            // The stored property may be null and the advice may be empty; both are passed on to
            // the presenter as they are.
            consult_property = selectedProperty();
            String advice = mEtAdvice.getText().toString().trim();
            String disNames = TextUtil.listToString(mDiseaseList);
            mPresenter.putConsultSummary(consult_property, advice,disNames,doctor_user_id,id,outType);
        } else if (v==etAddDisease){
            if (mDiseaseList == null) {
                mDiseaseList = new ArrayList<>();
            }
            // A new instance is created on each tap, so isAdded is false here. Names already in
            // the list are ignored, so adding the same disease twice keeps a single label.
            AddConfirmedDiseaseFragment addConfirmedDiseaseFragment = AddConfirmedDiseaseFragment.newInstance();
            if (!addConfirmedDiseaseFragment.isAdded()) {
                addConfirmedDiseaseFragment.setOnDialogListener(content -> {
                    if (!mDiseaseList.contains(content)) {
                        mDiseaseList.add(content);
                    }
                    renderDiseaseView();
                });
                addConfirmedDiseaseFragment.show(getChildFragmentManager(), null);
            }
        }else if (v==mIvClose){
            dismiss();
        }
    }

    @Override
    protected int getCustomerTheme() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_sum_pay;
    }

    private List<ConsultSumTagEntity> buildItems() {
        ArrayList<ConsultSumTagEntity> list = new ArrayList<>();
        list.add(new ConsultSumTagEntity(1, "诊疗\n咨询"));
        list.add(new ConsultSumTagEntity(2, "报告\n解读"));
        list.add(new ConsultSumTagEntity(3, "药事\n咨询"));
        list.add(new ConsultSumTagEntity(4, "医护\n咨询"));
        list.add(new ConsultSumTagEntity(9, "其他"));
        list.add(new ConsultSumTagEntity(CONSULT_PROPERTY_INVALID, "无效\n问诊"));
        return list;
    }

    /**
     * Returns the property of the first selected tag, or null if none is selected. updateTagState
     * keeps at most one tag selected.
     */
    private Integer selectedProperty() {
        return Stream.of(mList).filter(ConsultSumTagEntity::isSelected).map(ConsultSumTagEntity::getProperty).findFirst().orElse(null);
    }

    @Override
    public void onSubmitSuccess(String summary) {
        // Shows "提交成功" (submitted), passes the summary from the presenter to the listener if one
        // is set, then closes.
        showMessage("提交成功");
        if (mOnSendEndListener != null) {
            mOnSendEndListener.onSendSuccess(summary);
        }
        dismiss();
    }

    public void setOnSendSuccessListener(OnSendEndListener onSendEndListener) {
        mOnSendEndListener = onSendEndListener;
    }

    public interface OnSendEndListener {
        void onSendSuccess(String summary);
    }

    /**
     * Bus handler for the get_reply tag; null replies and replies with empty ext_content are
     * ignored.
     */
    @Subscriber(tag = "get_reply")
    private void eventgetReply(QuickReply quickReply) {
        if (quickReply == null) {
            return;
        }
        String content = quickReply.getExt_content();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        renderAdviceEdit(content);
    }

    /**
     * Appends the reply to the trimmed current advice with no separator, so "rest well" plus
     * "drink water" becomes "rest welldrink water".
     */
    private void renderAdviceEdit(String content) {
        String advice = mEtAdvice.getText().toString().trim();
        mEtAdvice.setText(String.format(Locale.CHINESE, "%s%s", advice, content));
    }


}
