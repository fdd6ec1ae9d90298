/*
 * Shows the doctor's current and total income, which can be masked with a tap, above a paged list
 * of income records fetched through the presenter. Pull-to-refresh sets page to 1 and load-more
 * increments it. The presenter callbacks showDoctorIncomeList and hideLoading read that same page
 * field to decide whether to replace the rows and which refresh animation to finish. Whether
 * amounts are shown lives in the DoctorHelper singleton and is mirrored by the income title's
 * selected state: selected means masked. initData starts an automatic refresh and a doctor-info
 * request, and that request's callback, showDoctorInfo, renders the amounts.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyIncomeComponent;
import com.brivarex.doctor.service.di.module.MyIncomeModule;
import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyIncomePresenter;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIncomeActivity extends YBaseActivity<MyIncomePresenter> implements MyIncomeContract.View {

    /**
     * Renders one IncomeInfo per row of item_income_detail; mContext comes from BaseQuickAdapter
     * and is used for colour lookup.
     */
    private static class IncomeAdapter extends BaseQuickAdapter<IncomeInfo, BaseViewHolder> {
        IncomeAdapter() {
            super(R.layout.item_income_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeInfo item) {
            // Label shown after the date, chosen by the record's consult type
            String incomeTypeName = "";
            // Consult types 1, 2 and 3 map to fixed labels; any other value leaves the label
            // empty, so the row shows only the date.
            switch (item.getConsult_type()) {
                case 1:
                    incomeTypeName = "图文付费问答";
                    break;
                case 2:
                    incomeTypeName = "送心意";
                    break;
                case 3:
                    incomeTypeName = "提现";
                default:
                    break;
            }
            // The month-day date is written directly before the label with no separator; the same
            // actual_end_time feeds the full timestamp below.
            helper.setText(R.id.tv_source, DateUtils.formatTimeMD(item.getActual_end_time()) + incomeTypeName);
            // Zero counts as income here: a price of 0 gets the red colour, and only negative
            // prices get gray.
            if (item.getConsult_price() >= 0) {
                helper.setTextColor(R.id.tv_income_expenses, ContextCompat.getColor(mContext, R.color.red_income));
            } else {
                helper.setTextColor(R.id.tv_income_expenses, ContextCompat.getColor(mContext, R.color.gray_9));
            }
            // Only non-negative prices get a "+" prefix; for example, 12.5 shows as "+" followed
            // by formatMoney2(12.5), while a negative price gets no prefix added here.
            helper.setText(R.id.tv_income_expenses, (item.getConsult_price() >= 0 ? "+" : "") + DigitalUtils.formatMoney2(item.getConsult_price()));
            helper.setText(R.id.tv_trade_time, DateUtils.formatTimeymdhm(item.getActual_end_time()));
        }
    }

    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView        mTvTitlebarTitle;
    @BindView(R.id.tv_income_title)
    TextDrawableView mTvIncomeTitle;
    @BindView(R.id.tv_income_value)
    TextView        mTvIncomeValue;
    @BindView(R.id.rl_get_cash)
    RelativeLayout  mRlGetCash;
    @BindView(R.id.tv_total_income)
    TextView        mTvTotalIncome;
    @BindView(R.id.tv_getcash_history)
    TextDrawableView mTvGetcashHistory;
    @BindView(R.id.rv_income_list)
    RecyclerView    mRvIncomeList;
    @BindView(R.id.srl_income_detail)
    SmartRefreshLayout msrlIncomeDetail;

    /**
     * Created in initData; the list callbacks assume it exists.
     */
    private IncomeAdapter mIncomeAdapter;
    /**
     * 1-based number of the page last requested, shared by the refresh listeners and the presenter
     * callbacks.
     */
    private int           page = 1;

    /**
     * Builds the Dagger component with this activity as the contract view, which injects
     * mPresenter before initData uses it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyIncomeComponent.builder()
                .appComponent(appComponent)
                .myIncomeModule(new MyIncomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("我的收入");
        mIncomeAdapter = new IncomeAdapter();
        mRvIncomeList.setLayoutManager(new LinearLayoutManager(this));
        mRvIncomeList.setAdapter(mIncomeAdapter);
        // Resetting to page 1 makes showDoctorIncomeList drop the old rows and hideLoading finish
        // the refresh animation.
        msrlIncomeDetail.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadIncomes(page);
        });
        // The page advances before the request, so after the first page the next request asks for
        // page 2.
        msrlIncomeDetail.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadIncomes(page);
        });
        // Fires the refresh listener above, so the first page loads through the same path as a
        // manual pull.
        msrlIncomeDetail.autoRefresh();
        mIncomeAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The empty view is attached now but only switched on in hideLoading, after a response has
        // arrived.
        RvUtils.setEmptyView(mRvIncomeList, mIncomeAdapter);
        mIncomeAdapter.openLoadAnimation();
        // Its result arrives in showDoctorInfo, which calls initMoney to fill in the amounts.
        mPresenter.getDoctorInfo();
    }

    /**
     * Reads the cached doctor info and the visibility flag. When amounts are visible but no info
     * is cached, both texts are left as they are.
     */
    private void initMoney() {
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        boolean moneyVisible = DoctorHelper.getInstance().isMoneyVisible();
        mTvIncomeTitle.setSelected(!moneyVisible);
        if (moneyVisible) {
            if (doctorInfo != null) {
                mTvIncomeValue.setText(DigitalUtils.formatMoney2(doctorInfo.getCurrent_income()));
                // R.string.total_income is used as a format string taking a single string
                // argument, here the formatted total.
                mTvTotalIncome.setText(String.format(getString(R.string.total_income), DigitalUtils.formatMoney2(doctorInfo.getTotal_income())));
            }
        } else {
            mTvIncomeValue.setText("******");
            mTvTotalIncome.setText(String.format(getString(R.string.total_income), "******"));
        }
    }

    private void loadIncomes(int page) {
        // Always requests Constants.PER_SIZE rows; which page is requested is the only thing that
        // varies.
        mPresenter.getDoctorIncomeList(Constants.PER_SIZE, page);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Runs when a request ends. It turns on the empty view so the placeholder cannot appear before
     * any data, then stops the animation that matches the page that was requested.
     */
    @Override
    public void hideLoading() {
        mIncomeAdapter.isUseEmpty(true);
        // Guards against the refresh layout having been cleared by unbinding.
        if (msrlIncomeDetail != null) {
            if (page == 1) {
                msrlIncomeDetail.finishRefresh();
            } else {
                msrlIncomeDetail.finishLoadMore();
            }
        }
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.tv_income_title, R.id.rl_get_cash, R.id.tv_getcash_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.brivarex.doctor.service.yibao.R.id.tv_back:
                killMyself();
                break;
            // Toggles masking: the texts and the stored flag are updated first, and then the
            // selection is flipped so that selected still means masked.
            case R.id.tv_income_title:
                // A selected title means the amounts are currently masked
                if (mTvIncomeTitle.isSelected()) {
                    DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
                    if (doctorInfo != null) {
                        mTvIncomeValue.setText(DigitalUtils.formatMoney2(doctorInfo.getCurrent_income()));
                        mTvTotalIncome.setText(String.format(getString(R.string.total_income), DigitalUtils.formatMoney2(doctorInfo.getTotal_income())));
                    }
                    DoctorHelper.getInstance().setMoneyVisible(true);
                } else {
                    mTvIncomeValue.setText("******");
                    mTvTotalIncome.setText(String.format(getString(R.string.total_income), "******"));
                    DoctorHelper.getInstance().setMoneyVisible(false);
                }
                mTvIncomeTitle.setSelected(!mTvIncomeTitle.isSelected());
                break;
            default:
                break;
        }
    }

    @Override
    public void showIncomeDetail(IncomeDetailResponse data) {
        // Only stores the amounts in DoctorHelper; they appear on screen when initMoney or the
        // title toggle next reads them.
        DoctorHelper.getInstance().saveDoctorIncome(data.getTotal_income(), data.getCurrent_income());
    }

    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
        initMoney();
    }

    @Override
    public void showDoctorIncomeList(IncomeInfoRespose data) {
        // A first-page result replaces the list, and later pages append to it.
        if (page == 1) {
            mIncomeAdapter.getData().clear();
        }
        mIncomeAdapter.addData(data.getItems());
        // Load-more stays enabled while fewer rows are held than the server's count; for example,
        // with a count of 25, 20 rows leave it enabled and 25 rows turn it off.
        msrlIncomeDetail.setEnableLoadMore(mIncomeAdapter.getData().size() < data.getCount());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout id returned here is the layout that the bound views are looked up in.
        return R.layout.activity_my_income;
    }
}
