/*
 * Shows the pending orders as a paged list under a title carrying the server's total count,
 * together with an announcement bar and a score line, and lets the doctor accept an order from a
 * row. Each pull-to-refresh asks the presenter for the first page and for the header, and each
 * load-more asks for the next page, both with the consult type and sort held in mConsultType and
 * mSort. The presenter answers through showOrders, endLoadList, showAnnouncement, showDoctorStatus
 * and onAcceptSuccess. Changing the sort, changing the type while resumed, and every onResume go
 * through autoRefresh, so the list reloads from its first page.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.UrlConfig;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.di.component.DaggerOrderPoolComponent;
import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.OrderPoolPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.OrderPoolAdapter;
import com.brivarex.doctor.service.utils.RvUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 接单池: the orders waiting to be taken, with the latest announcement and the doctor's status.
 */
public class OrderPoolFragment extends YBaseFragment<OrderPoolPresenter> implements OrderPoolContract.View {
    AppCompatTextView mTvOrderPoolTitle;
    ImageView orderTypeMore;
    ImageView mTuTypeIcon;
    ImageView mShiPinTypeIcon;
    ImageView orderIv;
    SmartRefreshLayout vRefreshLayout;
    RecyclerView vRv;
    ViewGroup restStateWrapper;
    View startServiceBtn;
    ViewGroup authenticationWrapper;
    TextView auditStateTv;
    View goAuditBtn;
    TextView goAuditTv;
    ViewGroup emptyWrapper;
    View doctorStatusBar;
    TextView scoreLevelInfoTv;
    View announcementBar;
    TextView announceTv;
    ImageView floatButton;
    ImageView floatButtonCloseIv;
    View floatBtnWrapper;

    private OrderPoolAdapter mAdapter;
    /**
     * Sort index sent with every loadOrders call; it starts as OrderConstant.DESC.index and
     * onOrderIvClick swaps it between DESC and ASC.
     */
    private int mSort = OrderConstant.DESC.index;
    /**
     * The consult type shown: null for all, 1 图文, 2 视频.
     */
    private Integer mConsultType;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOrderPoolComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_pool, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vRv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        vRv.addItemDecoration(RvUtils.createItemDecoration(getBaseActivity(), 8.0F, R.color.main_background));
        mAdapter = new OrderPoolAdapter(new ArrayList<>());
        vRv.setAdapter(mAdapter);
        // Any child click in a row accepts that row's order; onAcceptSuccess later finds the same
        // order object with indexOf to remove its row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.acceptOrder(mAdapter.getItem(position)));

        // A refresh reloads the first page and the header together, so the announcement and the
        // score line are renewed along with the list.
        vRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.loadOrders(true, mConsultType, mSort);
            mPresenter.loadHeader();
        });
        // Load-more asks for the next page with the same type and sort; showOrders keeps it
        // enabled only while fewer rows than the total are loaded.
        vRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadOrders(false, mConsultType, mSort));

        // Tapping the icon of the type already shown goes back to all types: with mConsultType 1,
        // tapping 图文 passes null, and with null or 2 it passes 1. orderTypeMore always resets to
        // all types.
        mTuTypeIcon.setOnClickListener(v -> showConsultType(Integer.valueOf(1).equals(mConsultType) ? null : 1));
        mShiPinTypeIcon.setOnClickListener(v -> showConsultType(Integer.valueOf(2).equals(mConsultType) ? null : 2));
        orderTypeMore.setOnClickListener(v -> showConsultType(null));
        // Sets the starting icons; showConsultType refreshes only when the fragment is resumed,
        // otherwise the first load comes from onResume's autoRefresh.
        showConsultType(null);
        announcementBar.setOnClickListener(v -> {
            // The tag is the announcement stored by showAnnouncement, and the bar is visible only
            // while that announcement is non-null. The page URL is filled with the token id and
            // then the announcement id.
            Announcement announcement = (Announcement) announcementBar.getTag();
            ActivityUtils.startWebActivity(getBaseActivity(), "公告", String.format(UrlConfig.ANNOUNCEMENT_URL,
                    UserHelper.getInstance().getTokenId(), announcement.getId()));
        });
    }

    /**
     * Both icons are lit while all types show; one icon alone when the pool shows its type only.
     */
    private void showConsultType(Integer consultType) {
        mConsultType = consultType;
        // Example: consultType 2 leaves only mShiPinTypeIcon selected, while null selects both
        // icons.
        mTuTypeIcon.setSelected(consultType == null || consultType == 1);
        mShiPinTypeIcon.setSelected(consultType == null || consultType == 2);
        if (isResumed()) {
            vRefreshLayout.autoRefresh();
        }
    }

    void onOrderIvClick() {
        // Each tap flips the sort and reloads; the default icon marks DESC and the selected icon
        // marks ASC.
        mSort = mSort == OrderConstant.DESC.index ? OrderConstant.ASC.index : OrderConstant.DESC.index;
        orderIv.setImageResource(mSort == OrderConstant.DESC.index ? R.drawable.ic_sort_default : R.drawable.ic_sort_selected);
        vRefreshLayout.autoRefresh();
    }

    void onStatusBarClick(View view) {
        // Opens the score page with the token id filled into UrlConfig.SCORE_URL.
        ActivityUtils.startWebActivity(getBaseActivity(), "积分", String.format(UrlConfig.SCORE_URL, UserHelper.getInstance().getTokenId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        vRefreshLayout.autoRefresh();
    }

    @Override
    public void showOrders(ListData<Order> data, boolean refresh) {
        // A refresh replaces the rows; a load-more appends to them.
        if (refresh) {
            mAdapter.getData().clear();
        }
        mAdapter.addData(data.getItems());
        // The title shows data.getCount(), the server's total, not the number of rows loaded so
        // far.
        mTvOrderPoolTitle.setText("接单池（" + data.getCount() + "）");
        emptyWrapper.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // Example: a count of 25 with 20 rows loaded keeps load-more on. Once the next 5 arrive,
        // 25 < 25 is false and load-more turns off.
        vRefreshLayout.setEnableLoadMore(mAdapter.getData().size() < data.getCount());
    }

    @Override
    public void endLoadList(boolean refresh) {
        // Stops whichever indicator the finished request started, chosen by the same refresh flag
        // the request used.
        if (refresh) {
            vRefreshLayout.finishRefresh();
        } else {
            vRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showAnnouncement(Announcement announcement) {
        announcementBar.setVisibility(announcement == null ? View.GONE : View.VISIBLE);
        // Stores the announcement, or null, for the bar's click handler to read.
        announcementBar.setTag(announcement);
        if (announcement != null) {
            announceTv.setText(announcement.getTitle());
        }
    }

    @Override
    public void showDoctorStatus(DoctorStatus status) {
        // Expects a non-null status; only its level info text is shown.
        scoreLevelInfoTv.setText(status.getLevelInfo());
    }

    @Override
    public void onAcceptSuccess(Order order, ConsultInfo consultInfo) {
        // indexOf relies on Order's equals. If the list was reloaded meanwhile and the order is
        // gone, position is -1 and nothing is removed.
        int position = mAdapter.getData().indexOf(order);
        if (position >= 0) {
            mAdapter.remove(position);
        }
        emptyWrapper.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        showMessage("接单成功");
        // Hands the new consultation to subscribers of the accept_order tag.
        Bus.post(consultInfo, "accept_order");
    }
}
