/*
 * Shows a paged, pull-to-refresh list of the doctor's orders, either prescription renewals or
 * consultations depending on the type extra. loadData reads three filter fields on every refresh
 * or load-more and passes them to the presenter: mOutType, mSpecialFlag and mCurrentState. The
 * presenter answers through showMyOrderList and endLoadList. The popup filters change mSpecialFlag
 * or mCurrentState, clear the list and call autoRefresh, so the next request uses the new filter.
 * Tapping an order opens the consultation detail screen with that order's id.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.utils.OrderStateUtils;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerMyOrderComponent;
import com.brivarex.doctor.service.di.module.MyOrderModule;
import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.MyOrderPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MyOrderAdapter;
import com.brivarex.doctor.service.utils.PostRunnableUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.pop.OrderOutTypeWindow;
import com.brivarex.doctor.service.widget.pop.OrderStatusTypeWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Package: com.brivarex.doctor.service.mvp.ui.medical.activity
 * Description: 我的订单/我的续方
 */
public class MyOrderActivity extends YBaseActivity<MyOrderPresenter> implements MyOrderContract.View {
    public static final String EXTRA_TYPE = "type";// 订单类型 订单大类/专科
    public static final String EXTRA_STATE = "state";// 订单状态
    public static final String EXTRA_TITLE = "title";// 标题
    @BindView(R.id.rl_state)
    RelativeLayout mRlState;
    @BindView(R.id.tv_state_left)
    TextView mTvStateSelectedLeft;
    @BindView(R.id.iv_arrow_left)
    ImageView mIvArrowLeft;
    @BindView(R.id.tv_state_selected)
    TextView mTvStateSelected;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(com.brivarex.doctor.service.yibao.R.id.recyclerView)
    RecyclerView mRvMyOrder;
    @BindView(com.brivarex.doctor.service.yibao.R.id.refreshLayout)
    SmartRefreshLayout mRefreshOrder;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView mTvTitleBarTitle;
    private boolean isActivated;
    private MyOrderAdapter mMyOrderAdapter;
    private List<OrderInfo> mMyOrderList = new ArrayList<>();
    /**
     * A null state means no state filter; initData turns the extra's default of 0 into null.
     */
    private Integer mCurrentState = null;
    private Integer mOutType = null;
    /**
     * Order category flag chosen in the left filter; it stays null until a category is picked and
     * is passed to the presenter as is.
     */
    private Integer mSpecialFlag;// 专科标识
    /**
     * Labels for the status popup, filled in initData according to the order type.
     */
    private List<String> statusList = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyOrderComponent.builder()
                .appComponent(appComponent)
                .myOrderModule(new MyOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The type defaults to consultation orders when the extra is missing.
        mOutType = getIntent().getIntExtra(EXTRA_TYPE, Constants.OutType.CONSULT);
        mCurrentState = getIntent().getIntExtra(EXTRA_STATE, 0);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // State 0 means all states and is stored as null, so the presenter receives no state
        // filter.
        if (mCurrentState == 0) {
            mCurrentState = null;
        }

        // Prescription orders have no category filter, so the left selector is hidden and only the
        // status popup is offered; consultation orders show both, and their status label is set
        // from the incoming state.
        if (mOutType == Constants.OutType.PRESCRIPTION) {
            ViewUtils.text(mTvTitleBarTitle, TextUtils.isEmpty(title) ? "我的续方订单" : title);
            ViewUtils.gone(mTvStateSelectedLeft, mIvArrowLeft);
            statusList.add("全部");
            statusList.add("服务中");
            statusList.add("已完成");
            statusList.add("已关闭");
            statusList.add("已超时");

        } else {
            ViewUtils.text(mTvTitleBarTitle, TextUtils.isEmpty(title) ? "我的问诊订单" : title);
            ViewUtils.show(mTvStateSelectedLeft, mIvArrowLeft);
            statusList.add("全部");
            statusList.add("订单完成");
            statusList.add("超时未接");
            statusList.add("订单取消");

            // 更新状态
            ViewUtils.text(mTvStateSelected, OrderStateUtils.getCurrentStateStr(mCurrentState));
        }

        mRvMyOrder.setHasFixedSize(true);
        mRvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvMyOrder.addItemDecoration(RvUtils.createItemDecoration(this, 8, R.color.main_background));
        mMyOrderAdapter = new MyOrderAdapter(mMyOrderList);
        mRvMyOrder.setAdapter(mMyOrderAdapter);

        // Looks up the order by position in the adapter's current data and routes to the
        // consultation detail screen with its id under "consultId".
        mMyOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderInfo item = mMyOrderAdapter.getData().get(position);
            if (item != null) {
                Bundle args = new Bundle();
                args.putInt("consultId", item.getId());
                RouterNav.go(this, "/app/ConsultDtlRpActivity", args);
            }
        });
        RvUtils.setEmptyView(mRvMyOrder, mMyOrderAdapter);

        // The empty view is turned off while refreshing so it does not show over the emptied list;
        // endLoadList turns it back on once the request ends.
        mRefreshOrder.setOnRefreshListener(refreshLayout -> {
            mMyOrderAdapter.isUseEmpty(false);
            loadData(true);
        });
        mRefreshOrder.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // autoRefresh triggers the refresh listener, so the first page loads as soon as the screen
        // opens.
        mRefreshOrder.autoRefresh();
    }

    private void loadData(boolean pullToRefresh) {
        // Passes the current filters on every call; pullToRefresh comes back in endLoadList and
        // showMyOrderList, where it decides which spinner stops and whether the list is cleared
        // first.
        mPresenter.loadMyOrderList(pullToRefresh, mOutType, mSpecialFlag, mCurrentState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isActivated is true only between onStart and onStop.
        isActivated = true;
    }

    @Override
    protected void onStop() {
        isActivated = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Asks PostRunnableUtils to drop the callbacks it holds for mRefreshOrder before the
        // activity is destroyed.
        PostRunnableUtils.getInstance().removePostCallback(mRefreshOrder);
        super.onDestroy();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @OnClick({com.brivarex.doctor.service.yibao.R.id.tv_back, R.id.tv_state_selected, R.id.iv_arrow, R.id.tv_state_left, R.id.iv_arrow_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.brivarex.doctor.service.yibao.R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_state_selected:
            case R.id.iv_arrow:
                // The arrow turns 180 degrees while the popup is open and turns back to 0 when it
                // is dismissed.
                rotateArrow(mIvArrow, 180F);
                OrderStatusTypeWindow mOrderStatusTypeWindow = new OrderStatusTypeWindow(this);
                mOrderStatusTypeWindow.setData(statusList);
                mOrderStatusTypeWindow.setItemClickListener((itemText, position) -> {
                    // 没变化
                    if (itemText.equals(mTvStateSelected.getText().toString().trim())) {
                        return;
                    }
                    // "全部" is shown as "全部状态" and other labels as picked; the list is then cleared
                    // and the state mapped from the label, so autoRefresh reloads with the new
                    // filter.
                    if ("全部".equals(itemText)) {
                        mTvStateSelected.setText(String.format("%s状态", itemText));
                    } else {
                        mTvStateSelected.setText(String.format("%s", itemText));
                    }
                    mMyOrderAdapter.getData().clear();
                    mMyOrderAdapter.notifyDataSetChanged();
                    mCurrentState = OrderStateUtils.getCurrentStatus(itemText);
                    mRefreshOrder.autoRefresh();
                });
                mOrderStatusTypeWindow.setOnDismissListener(() -> rotateArrow(mIvArrow, 0F));
                // The popup is placed against mRlState; the current label is then passed to
                // updateSelectedStatus so the popup can mark it.
                mOrderStatusTypeWindow.show(mRlState, (int) (mRlState.getX() + mRlState.getHeight()), 0);
                mOrderStatusTypeWindow.updateSelectedStatus(mTvStateSelected.getText().toString().trim());
                break;
            case R.id.tv_state_left:
            case R.id.iv_arrow_left:
                // 更换订单类型
                rotateArrow(mIvArrowLeft, 180F);
                OrderOutTypeWindow orderOutTypeWindow = new OrderOutTypeWindow(this);
                orderOutTypeWindow.setItemClickListener((itemText, position) -> {
                    // 没变化
                    if (itemText.equals(mTvStateSelectedLeft.getText().toString().trim())) {
                        return;
                    }
                    if ("全部".equals(itemText)) {
                        mTvStateSelectedLeft.setText(String.format("%s订单", itemText));
                    } else {
                        mTvStateSelectedLeft.setText(String.format("%s", itemText));
                    }
                    mMyOrderAdapter.getData().clear();
                    mMyOrderAdapter.notifyDataSetChanged();
                    // 获取订单大类标识
                    mSpecialFlag = OrderType.getSpecialFlagByOrderTypeName(itemText);
                    // Objects.equals handles a null flag. Quick consultations fix the state to 1
                    // and hide the status filter; any other category resets the state to all
                    // (null) and shows the filter again.
                    if (Objects.equals(mSpecialFlag, OrderType.QuickConsult.specialFlag)) {
                        mCurrentState = 1;
                        // 问诊，状态过滤标签隐藏
                        ViewUtils.gone(mTvStateSelected, mIvArrow);
                    } else {
                        // 专科，状态过滤全部标签显示
                        mTvStateSelected.setText("全部状态");
                        mCurrentState = null;
                        ViewUtils.show(mTvStateSelected, mIvArrow);
                    }
                    mRefreshOrder.autoRefresh();
                });
                orderOutTypeWindow.setOnDismissListener(() -> rotateArrow(mIvArrowLeft, 0F));
                orderOutTypeWindow.show(mRlState, (int) (mRlState.getX() + mRlState.getHeight()), 0);
                orderOutTypeWindow.updateSelectedStatus(mTvStateSelectedLeft.getText().toString().trim());
                break;
        }
    }

    /**
     * 旋转箭头
     */
    private void rotateArrow(View view, float rotate) {
        if (view != null) {
            view.animate().rotation(rotate).setDuration(200).start();
        }
    }


    @Override
    public void endLoadList(boolean pullToRefresh) {
        // Stops the spinner that matches the kind of request, then turns back on the empty view
        // that was hidden during a refresh.
        if (pullToRefresh) {
            mRefreshOrder.finishRefresh();
        } else {
            mRefreshOrder.finishLoadMore();
        }
        mMyOrderAdapter.isUseEmpty(true);
    }

    @Override
    public void showMyOrderList(ListData<OrderInfo> data, boolean pullToRefresh) {
        if (pullToRefresh) {
            // A refresh first clears mMyOrderList, the list the adapter was built with, and then
            // appends the new page; load-more only appends.
            mMyOrderList.clear();
        }
        mMyOrderAdapter.addData(data.getItems());
        // Load-more stays enabled while fewer rows are shown than the total count, e.g. 20 of 45
        // keeps it on and 45 of 45 turns it off.
        mRefreshOrder.setEnableLoadMore(mMyOrderAdapter.getData().size() < data.getCount());
    }

    @Subscriber(tag = "accept_order", mode = ThreadMode.MAIN)
    public void acceptOrderEvent(ConsultInfo data) {
    }
}
