/*
 * Shows a paged list of diseases for the logged-in doctor's department and returns a chosen
 * disease name, or several, to the calling screen as a string list under DISEASE_LIST.
 * Pull-to-refresh and load-more both call loadDisease, which asks the presenter for a page; the
 * presenter answers through showDiseases and hideLoading. The shared page field links these steps:
 * it decides whether incoming items replace or extend the list and which refresh indicator is
 * stopped. Tapping a row, confirming the checked rows, or typing a name in a dialog each set the
 * result and finish the activity.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSpecialtyComponent;
import com.brivarex.doctor.service.di.module.SpecialtyModule;
import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Disease;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.SpecialtyPresenter;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 专科
 */

public class SpecialtyActivity extends YBaseActivity<SpecialtyPresenter> implements SpecialtyContract.View {
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.rv_diseases)
    RecyclerView mRvDiseases;
    @BindView(R.id.srl_disease)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Intent extra key that callers read the selected names from; every result path here stores an
     * ArrayList of names under it.
     */
    public static final String DISEASE_LIST = "disease_list";

    private DiseaseAdapter mDiseaseAdapter;
    /**
     * Page most recently requested, starting at 1; showDiseases and hideLoading read it to tell a
     * first-page reload from a load-more.
     */
    private int page = 1;

    /**
     * Evaluated once when the activity object is constructed, so the doctor info must already be
     * held by DoctorHelper at that point, and every page request uses this same department.
     */
    private String dept_id = String.valueOf(DoctorHelper.getInstance().getDoctorInfo().getDept_id());

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSpecialtyComponent
                .builder()
                .appComponent(appComponent)
                .specialtyModule(new SpecialtyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_specialty;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("疾病库");
        mDiseaseAdapter = new DiseaseAdapter();
        mRvDiseases.setLayoutManager(new LinearLayoutManager(this));
        mRvDiseases.setHasFixedSize(true);
        mRvDiseases.setAdapter(mDiseaseAdapter);

        // Registered before autoRefresh so that the automatic refresh starts the first page load;
        // assigning page = 1 resets the field as well as passing the value.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDisease(page = 1);
            }
        });
        // Starts the refresh after an 800 ms delay, which loads page 1 without the user pulling.
        mSmartRefreshLayout.autoRefresh(800);

        RvUtils.setEmptyView(mRvDiseases, mDiseaseAdapter);
        mDiseaseAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increments the field so showDiseases and hideLoading see the new page number
                // when the response arrives.
                loadDisease(++page);
            }
        });

        mDiseaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A single tap returns only this disease and closes the screen; checked state is
                // not consulted here.
                addDiseaseForResult(((Disease) adapter.getItem(position)).getDis_name());
            }
        });

        mRvDiseases.addItemDecoration(RvUtils.createItemDecoration(this, 1,R.color.main_background));
    }

    /**
     * The parameter shadows the field; callers update the field themselves before calling.
     */
    private void loadDisease(int page) {
        mPresenter.getDiseases(Constants.PER_SIZE, page,dept_id);
    }

    @Override
    public void showDiseases(DiseaseResponse data) {
        // Page 1 means a refresh, so old rows are dropped; later pages are appended.
        if (page == 1) {
            mDiseaseAdapter.getData().clear();
        }
        mDiseaseAdapter.addData(data.getItems());
        // Load-more stays on only while fewer rows are held than the server's total, e.g. a total
        // count of 25 with 25 rows loaded disables it.
        mSmartRefreshLayout.setEnableLoadMore(mDiseaseAdapter.getData().size() >= data.getCount() ? false : true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Turns on the adapter's empty view only after a request has finished, so an empty list
        // can show it.
        mDiseaseAdapter.isUseEmpty(true);
        // The same page test as showDiseases picks which indicator to stop: page 1 came from a
        // refresh, any later page from a load-more.
        if (page == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.tv_right, R.id.rl_input})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.brivarex.doctor.service.yibao.R.id.tv_back) {
            setResult(RESULT_CANCELED);
            finish();

        } else if (id == R.id.tv_right) {
            // Collects the names of every checked row among the rows loaded so far; with none
            // checked the result is RESULT_CANCELED and no intent is set.
            ArrayList<String> list = new ArrayList<>();
            List<Disease> data = mDiseaseAdapter.getData();
            for (Disease disease : data) {
                if (disease.isChecked()) {
                    list.add(disease.getDis_name());
                }
            }

            if (list.size() > 0) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra(DISEASE_LIST, list);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();

        } else if (id == R.id.rl_input) {
            InputStringDialog dialog = new InputStringDialog(this);
            dialog.setEditHint("请输入疾病名称")
                    .setTitle("请输入疾病名称")
                    .setEditMaxEms(20)
                    .setLastValue("")
                    .setSingleLine()
                    .setEditMaxLength(20)
                    .setConfirmName(new InputStringDialog.ConfirmName() {
                        @Override
                        public void confirmName(String name) {
                            // An empty entry shows a toast and leaves the dialog open; a non-empty
                            // one is returned as the result.
                            if (TextUtils.isEmpty(name)) {
                                ArmsUtils.makeText(getApplicationContext(), "不能为空");
                            } else {
                                addDiseaseForResult(name);
                                dialog.dismiss();
                            }
                        }
                    })
                    .show();
        }

    }

    /**
     * Wraps one name in a one-element list under the same key as the multi-select path, so callers
     * read both results the same way.
     */
    private void addDiseaseForResult(String diseaseName) {
        ArrayList<String> list = new ArrayList<>();
        list.add(diseaseName);

        Intent intent = new Intent();
        intent.putStringArrayListExtra(DISEASE_LIST, list);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static class DiseaseAdapter extends BaseQuickAdapter<Disease, BaseViewHolder> {

        DiseaseAdapter() {
            super(R.layout.item_disease);
        }

        @Override
        protected void convert(BaseViewHolder helper, Disease item) {
            helper.setText(R.id.tv_disease_name, item.getDis_name());
            // The marker icon's visibility follows the item's checked flag.
            helper.setVisible(R.id.iv_disease, item.isChecked());

        }
    }
}
