/*
 * Shows a paged, pull-to-refresh list of consultations waiting for a reply, loaded through the
 * presenter and drawn by PendingReplyAdapter over a list the fragment owns. Refresh and load-more
 * gestures set the page counter and call getConsultations with the current sort. The presenter
 * answers through onConsultInfoList and then endLoadList, which append rows, update the home tab
 * badge and close whichever loading indicator was active. EventBus events on the main thread
 * reload the list when polling reports new or cancelled orders, and drop a row when an order is
 * accepted. Tapping the sort label flips between ascending and descending time and starts a fresh
 * refresh.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.di.component.DaggerPendingReplyComponent;
import com.brivarex.doctor.service.di.module.PendingReplyModule;
import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.presenter.PendingReplyPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.PendingReplyAdapter;
import com.brivarex.doctor.service.utils.PollingPageUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.FragmentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 待回复订单
 */
public class PendingReplyFragment extends YBaseFragment<PendingReplyPresenter> implements PendingReplyContract.View {
    @BindView(R.id.fl_sort_type)
    View mFlSortType;
    @BindView(R.id.tv_sort_type)
    TextView mTvSortType;
    @BindView(R.id.rv_pending_replay)
    RecyclerView mRvPendingReply;

    @BindView(R.id.refresh_pending_reply)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Backing list handed to the adapter in initData, so the page-0 clear in onConsultInfoList
     * empties the shown rows through it.
     */
    private List<ConsultInfo> mPendingReplyInfoList = new ArrayList<>();
    private PendingReplyAdapter mPendingReplyAdapter;

    /**
     * Zero-based page index of the last request. Refresh resets it to 0, load-more increments it,
     * and endLoadList reads it to decide which indicator to finish.
     */
    private int page = 0;
    /**
     * Sort order sent with every request; it starts ascending and only updateSortType changes it.
     */
    private int mSort = OrderConstant.ASC.index;

    public static PendingReplyFragment newInstance() {
        return new PendingReplyFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPendingReplyComponent
                .builder()
                .appComponent(appComponent)
                .pendingReplyModule(new PendingReplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending_reply, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRvPendingReply.setHasFixedSize(true);
        mRvPendingReply.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRvPendingReply.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8.0F, R.color.main_background));

        mPendingReplyAdapter = new PendingReplyAdapter(mPendingReplyInfoList);
        mRvPendingReply.setAdapter(mPendingReplyAdapter);
        mPendingReplyAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        mPendingReplyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter position maps straight to a ConsultInfo, and its id is all the detail
            // screen receives.
            ConsultInfo consultInfo = (ConsultInfo) adapter.getItem(position);

            launchActivity(ConsultationDetailActivity.getLauncherIntent(getBaseActivity(), consultInfo.getId()));
        });

        // A refresh restarts from page 0 so the response replaces the list instead of being
        // appended to it.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            mPresenter.getConsultations(mSort, page, Constants.PER_SIZE);
        });
        // Load-more asks for the next page with the same sort; page is incremented before the call
        // so the request and endLoadList agree on it.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getConsultations(mSort, page, Constants.PER_SIZE);
        });
        // Starts the first load automatically after an 800 ms delay, through the refresh listener
        // above.
        mSmartRefreshLayout.autoRefresh(800);

        // The empty view is registered here, and endLoadList turns it on once a load has finished.
        RvUtils.setEmptyView(mRvPendingReply, mPendingReplyAdapter, "暂无记录");
    }

    @Override
    public void onConsultInfoList(ListData<ConsultInfo> consultInfoList, int page) {
        // Uses the response's page argument, not the field, so a polling reload fetched as page 0
        // also replaces the list.
        if (page == 0) {
            mPendingReplyInfoList.clear();
        }
        // The tab's badge (tab 0 in its own home) shows the total count, not the number loaded.
        FragmentUtils.showHomeTabMsgNum(this, 0, consultInfoList.getCount());

        // addData appends the new items after any rows kept from earlier pages.
        mPendingReplyAdapter.addData(consultInfoList.getItems());

        // Example with a total count of 45 and 20 rows per page: after page 0 there are 20 rows,
        // 20 < 45, so load-more stays on; after page 2 there are 45 rows and load-more is switched
        // off.
        boolean isEnableLoadMore = mPendingReplyAdapter.getData().size() < consultInfoList.getCount();
        mSmartRefreshLayout.setEnableLoadMore(isEnableLoadMore);

        // The sort selector is hidden while the list is empty, so sorting is offered just when
        // there are rows.
        if (mPendingReplyAdapter.getData().size() > 0) {
            mFlSortType.setVisibility(View.VISIBLE);
        } else {
            mFlSortType.setVisibility(View.GONE);
        }

    }

    @Override
    public void endLoadList() {
        // Picks the indicator from the field page, so a load-more response finishes the footer and
        // a refresh finishes the header.
        if (page == 0) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view is enabled after a load ends, so an empty result shows it from here on.
        mPendingReplyAdapter.isUseEmpty(true);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "polling_update_status")
    public void updatePollingStatus(PollingStatusRes statusRes) {
        // Acts only when polling reports at least one new unconfirmed or cancelled order; other
        // status updates are ignored.
        if (statusRes.getNew_un_confirm_num() > 0 || statusRes.getNew_cancel_num() > 0) {

            //如果第一次访问接口，数据少于20条，继续默认访问第一次的接口
            if (mPendingReplyAdapter.getItemCount() < Constants.PER_SIZE) {
                // Restarts at page 0 with the normal page size, as a pull-to-refresh would.
                page = 0;
                mPresenter.getConsultations(mSort, page, Constants.PER_SIZE);
                return;
            }

            // Otherwise the page counter is advanced by PollingPageUtils and page 0 is requested
            // with the size derived from that page, so the reload starts from the top in one call
            // instead of fetching a single page.
            page = PollingPageUtils.getNewPage(page);
            int pageSize = PollingPageUtils.getPageSize(page);
            mPresenter.getConsultations(mSort, 0, pageSize);
        }
    }


    /**
     * Removes the row and takes one off the tab's badge (Reduce).
     */
    private void removeOrder(int position) {
        mPendingReplyAdapter.remove(position);
        FragmentUtils.updateHomeTabMsgNum(this, 0, Constants.UpdateTabMsgNum.Reduce);
    }

    private void removeOrderInfo(ConsultInfo bean) {
        // The position comes from ConsultInfo equality. An absent bean gives -1: nothing to remove.
        int pos = mPendingReplyAdapter.getData().indexOf(bean);
        if (pos >= 0) removeOrder(pos);
    }

    /**
     * Removes the accepted consultation from this list when an "accept_order" event arrives on the
     * main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "accept_order")
    public void acceptOrderEvent(ConsultInfo consultInfo) {
        removeOrderInfo(consultInfo);
    }

    @OnClick(R.id.tv_sort_type)
    public void updateSortType() {
        // Any sort other than descending switches to descending, so the first tap after the
        // ascending default selects descending; the label text and icon change with it.
        if (mSort == OrderConstant.DESC.index) {
            mSort = OrderConstant.ASC.index;
            mTvSortType.setText(getResources().getString(R.string.time_sort_default));
            mTvSortType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
        } else {
            mSort = OrderConstant.DESC.index;
            mTvSortType.setText(getResources().getString(R.string.time_sort_selected));
            mTvSortType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_selected, 0);
        }
        // After 200 ms the refresh listener resets page to 0 and reloads with the new mSort.
        mSmartRefreshLayout.autoRefresh(200);
    }
}
