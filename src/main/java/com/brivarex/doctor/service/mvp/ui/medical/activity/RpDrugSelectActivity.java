/*
 * Lets the user pick medicines for a consultation, capped so that the total with those already
 * chosen stays at five. initData wires the search box, list, refresh layout and item clicks, then
 * asks the presenter for the first page. The presenter answers through showList and endLoadList.
 * Add and reduce taps on a row move that medicine into or out of mSelectedList and redraw the
 * counter and submit colour. Submit hands the selection back to the caller on the launching
 * intent.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerRpDrugSelectComponent;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.RpDrugSelectPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpDrugSelectAdapter;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 选择药品
 * 
 */
public class RpDrugSelectActivity extends YBaseActivity<RpDrugSelectPresenter> implements RpDrugSelectContract.View {

    @BindView(R.id.tv_titlebar_title)
    TextView vTvTitlebarTitle;
    @BindView(R.id.et_search)
    EditText vEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView vRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_selected_amount)
    TextView vTvSelectedAmount;
    @BindView(R.id.tv_submit)
    TextView vTvSubmit;

    /**
     * Backing list given to the adapter; showList clears it on a refresh before the new page is
     * added.
     */
    private ArrayList<MedicineEntity> mList = new ArrayList<>();
    private RpDrugSelectAdapter mAdapter;

    /**
     * Medicines chosen on this screen; its size is checked against maxCount, and it is returned as
     * EXTRA_SELECTED_LIST.
     */
    private ArrayList<MedicineEntity> mSelectedList = new ArrayList<>();

    /**
     * Stays null until the first edit, so the first load is sent with a null key.
     */
    private String searchKey;                   //搜索内容
    private int mConsultId;                     //问诊ID

    public static final String EXTRA_SELECTED_LIST = "selected_list";

    private int duration = 300;                 //延迟弹起键盘时间

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        DaggerRpDrugSelectComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.brivarex.doctor.service.R.layout.activity_rp_drug_select; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请return 0
    }

    @Override
    protected boolean isNeedSetStatusBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mConsultId = getIntent().getIntExtra("consultId", 0);
        int selectedCount = getIntent().getIntExtra("selected_count", 0);// 已经选择的药品数
        // Remaining slots out of five: with 2 already chosen, maxCount is 3; at 5 or more it is 0
        // or less, and every add shows the limit message.
        final int maxCount = 5 - selectedCount;
        vTvTitlebarTitle.setText("选择药品");
        vEtSearch.addTextChangedListener(new SearchTextChangedListener());
        addObservable(RxUtils.applyDelay(duration).subscribe(integer -> KeyboardUtils.showKeyboard(vEtSearch)));

        // Gaining focus reopens the keyboard after the same delay; losing focus, as onBackPressed
        // and onStop force, closes it.
        vEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                addObservable(RxUtils.applyDelay(duration).subscribe(integer -> KeyboardUtils.openKeyboard(vEtSearch)));
            } else {
                KeyboardUtils.closeKeyboard(this);
            }
        });
        ArmsUtils.configRecyclerView(vRecyclerView, new LinearLayoutManager(getContext()));
        mAdapter = new RpDrugSelectAdapter(mList);
        vRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MedicineEntity medicineEntity = mAdapter.getData().get(position);
            if (view.getId() == com.brivarex.doctor.service.R.id.iv_add) {
                // Adding is refused once the selection is full; with maxCount 3 and three items
                // chosen, a fourth tap only shows the message.
                if (mSelectedList.size() < maxCount) {
                    medicineEntity.setSelected(true);
                    mSelectedList.add(medicineEntity);
                } else {
                    showMessage("至多选择" + maxCount + "种药品");
                }
            } else if (view.getId() == com.brivarex.doctor.service.R.id.iv_reduce) {
                // Reduce clears the row's flag and drops the entry with the same id from the
                // selection.
                String id = medicineEntity.getId();
                medicineEntity.setSelected(false);
                listRemoveBreak(id);
            }
            // Both branches end here, so the row's icons, the counter and the submit colour follow
            // the new selection.
            mAdapter.notifyItemChanged(position);
            renderSelectedData();
        });
        // Draws the empty state before anything is selected.
        renderSelectedData();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadList(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadList(false));

        loadList(true);
    }

    private void renderSelectedData() {
        // Two selected items give the text 已选2种药品 and an orange submit button; none clears the
        // text and greys the button.
        int count = mSelectedList != null ? mSelectedList.size() : 0;
        if (count > 0) {
            ViewUtils.text(vTvSelectedAmount, String.format(Locale.CHINA, "已选%d种药品", count));
            ViewUtils.backgroundColor(getContext(), vTvSubmit, com.brivarex.doctor.service.R.color.color_orange_2);
        } else {
            ViewUtils.text(vTvSelectedAmount, "");
            ViewUtils.backgroundColor(getContext(), vTvSubmit, com.brivarex.doctor.service.R.color.gray_b);
        }
    }

    private void loadList(boolean isRefresh) {
        // All loading goes through the presenter with the paging flag, consult id and current
        // search key; results come back via showList and endLoadList.
        mPresenter.loadList(isRefresh, mConsultId, searchKey);
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        // Stops whichever indicator the matching load started.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showList(ListData<MedicineEntity> data, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
        }
        // Load more stays enabled while the adapter holds fewer items than data.getCount(): 20 of
        // 45 allows another page, and 45 of 45 turns it off.
        mAdapter.addData(data.getItems());
        //判断list是否已加载完全
        mRefreshLayout.setEnableLoadMore(mAdapter.getData().size() < data.getCount());
    }

    @Override
    public void onBackPressed() {
        // Clearing focus first lets the focus listener close the keyboard before the screen goes
        // away.
        if (vEtSearch != null && vEtSearch.isFocused()) {
            vEtSearch.clearFocus();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        if (vEtSearch != null && vEtSearch.isFocused()) {
            vEtSearch.clearFocus();
        }
        super.onStop();
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // With nothing selected the tap does nothing, matching the grey button.
                if (mSelectedList != null && mSelectedList.size() > 0) {
                    // Reuses the launching intent, so its consultId and selected_count extras go
                    // back along with the selection.
                    Intent data = getIntent();
                    data.putExtra(EXTRA_SELECTED_LIST, mSelectedList);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    private class SearchTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit restarts from the first page with the new text; setSelection keeps the
            // cursor at the end.
            searchKey = editable.toString();
            vEtSearch.setSelection(searchKey.length());
            loadList(true);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Removes only the first item with a matching id; the break is required because continuing a
     * for-each loop after remove can throw ConcurrentModificationException.
     */
    public void listRemoveBreak(String id) {
        for (MedicineEntity item : mSelectedList) {
            if (item.getId().equals(id)) {
                mSelectedList.remove(item);
                break;
            }
        }
    }
}
