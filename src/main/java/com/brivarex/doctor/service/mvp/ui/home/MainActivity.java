/*
 * Hosts the home screen: a tab bar whose tabs each show one fragment, with a filter bar of inquiry
 * type and time order over the first three tabs. showTab adds each fragment the first time it is
 * shown and swaps it in, leaving only the selected fragment able to resume. Filter clicks post a
 * FilterTypeMsg on the event bus and update the bar; the yb_home_change_filter event updates the
 * bar alone. Other events switch tabs and set the 服务中 title. The presenter's doctor, status, audit
 * and protocol requests start after the tabs exist.
 */
package com.brivarex.doctor.service.mvp.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMainComponent;
import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.presenter.MainPresenter;
import com.brivarex.doctor.service.mvp.ui.mine.fragment.MineFragment;
import com.brivarex.doctor.service.mvp.ui.dialog.PrivacyDialog;
import com.brivarex.doctor.service.mvp.ui.orderpool.YBOrderPoolFragment;
import com.brivarex.doctor.service.mvp.ui.service.YBInServiceFragment;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientsFragment;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.PendingReplyFragment;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragment;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The home: one tab per page, the filter bar over the order tabs. Only the shown tab is resumed,
 * so only it reloads and announces its filter.
 */
public class MainActivity extends YBaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Indexed like the tabs: entry i is the fragment of tab i, and mFiltered entry i says whether
     * the filter bar shows over it.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<Boolean> mFiltered = new ArrayList<>();
    private TabLayout mTabLayout;
    private View mFilterBar;
    private TextView[] mTypeViews;
    private TextView mTvSort;
    /**
     * The filter the bar shows: inquiry type 0 selects the first type view, and the sort starts
     * descending.
     */
    private int mInquiryType;
    private int mSort = OrderConstant.DESC.index;
    private TabLayout.Tab mInServiceTab;
    private int mInServiceCount;
    private int mUnreadCount;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTabLayout = findViewById(R.id.tab_home);
        mFilterBar = findViewById(R.id.ll_filter);
        // The array order matches inquiry types 0, 1 and 2, which are these indexes.
        mTypeViews = new TextView[]{findViewById(R.id.tv_type_all), findViewById(R.id.tv_type_text), findViewById(R.id.tv_type_video)};
        mTvSort = findViewById(R.id.tv_sort);
        for (int i = 0; i < mTypeViews.length; i++) {
            // A copy for each loop turn, since the lambda needs an effectively final value.
            int inquiryType = i;
            mTypeViews[i].setOnClickListener(v -> {
                // A type change is sent with sort 0, while the bar keeps showing its current sort.
                EventBus.getDefault().post(new FilterTypeMsg(inquiryType, 0), "filter_type_msg");
                showFilter(inquiryType, mSort);
            });
        }
        // Any sort above 0 makes the tabs toggle their sort.
        mTvSort.setOnClickListener(v -> {
            EventBus.getDefault().post(new FilterTypeMsg(0, 1), "filter_type_msg");
            // The bar mirrors the toggle by flipping its label between ascending and descending.
            showFilter(mInquiryType, mSort == OrderConstant.ASC.index ? OrderConstant.DESC.index : OrderConstant.ASC.index);
        });
        showFilter(mInquiryType, mSort);

        // Only these first three tabs show the filter bar. The order of the addTab calls is the
        // index that yb_switch_home_tab, showTabMsgNum and tabOf refer to.
        addTab("订单池", new YBOrderPoolFragment(), true);
        mInServiceTab = addTab("服务中", YBInServiceFragment.newInstance(), true);
        addTab("已完成", FinishedOrderFragment.Companion.newInstance(), true);
        addTab("我的", MineFragment.newInstance(), false);
        addTab("接单池", new OrderPoolFragment(), false);
        addTab("待回复", PendingReplyFragment.newInstance(), false);
        addTab("慢病患者", new ChronicPatientsFragment(), false);
        // Added after the tabs, so the automatic selection of the first tab does not call showTab;
        // showTab(0) below does it explicitly.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
        mPresenter.getCurrentDoctor();
        mPresenter.getDoctorStatus();
        mPresenter.lastAudit();
        mPresenter.pollingStatus();
        mPresenter.checkProtocol();
        // Opened here and closed in onDestroy.
        MainApp.getInstance().getServerConnection().connect();
    }

    /** The push connection lives with the home. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainApp.getInstance().getServerConnection().close();
    }

    /**
     * Appends to the fragment list, the filter flags and the tab bar together, keeping all three
     * on the same index.
     */
    private TabLayout.Tab addTab(String title, Fragment fragment, boolean filtered) {
        mFragments.add(fragment);
        mFiltered.add(filtered);
        TabLayout.Tab tab = mTabLayout.newTab().setText(title);
        mTabLayout.addTab(tab);
        return tab;
    }

    /** Agreeing sends agreeReg; refusing leaves the app. */
    @Override
    public void showPrivacyDialog(PrivacyProtocolEntity protocol) {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setContent(protocol.getContent());
        // The dialog's listeners are Kotlin functions, hence the Unit.INSTANCE returns.
        dialog.setOnAgreeClickListener(() -> {
            dialog.dismiss();
            mPresenter.agreeProtocol(protocol.getId());
            return Unit.INSTANCE;
        });
        dialog.setOnDisagreeClickListener(() -> {
            dialog.dismiss();
            // finishAffinity closes this activity and those below it that share its task affinity.
            finishAffinity();
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    private void showTab(int index) {
        // A fragment is added only on its first show, so an unvisited tab's fragment never enters
        // the container. The shown fragment may reach RESUMED, while hidden ones stop at STARTED.
        // Their onResume, such as ChronicPatientsFragment's auto refresh, therefore runs only when
        // their tab is shown again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_home_container, fragment);
                }
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        // commitNow applies the change at once, before the filter bar is set for the new tab. For
        // example, first showing tab 6 adds the chronic patients fragment, caps the others at
        // STARTED and hides the bar, since its flag is false.
        transaction.commitNow();
        mFilterBar.setVisibility(mFiltered.get(index) ? View.VISIBLE : View.GONE);
    }

    /** The badge of a tab: the number, hidden at 0. */
    public void showTabMsgNum(int index, int num) {
        BadgeDrawable badge = mTabLayout.getTabAt(index).getOrCreateBadge();
        badge.setNumber(num);
        badge.setVisible(num > 0);
    }

    public void updateTabMsgNum(int index, int change) {
        // Adds change to the current badge number without going below 0: a badge of 2 changed by
        // -3 shows 0 and is hidden.
        showTabMsgNum(index, Math.max(0, mTabLayout.getTabAt(index).getOrCreateBadge().getNumber() + change));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "yb_home_change_filter")
    private void onFilterChanged(FilterTypeMsg filter) {
        // Updates the bar only and posts nothing to filter_type_msg, so applying a tab's filter
        // sends no message back to the tabs.
        showFilter(filter.getInquiryType(), filter.getSort());
    }

    private void showFilter(int inquiryType, int sort) {
        mInquiryType = inquiryType;
        mSort = sort;
        for (int i = 0; i < mTypeViews.length; i++) {
            mTypeViews[i].setSelected(i == inquiryType);
        }
        // Any sort other than ASC's index is labelled descending.
        mTvSort.setText(sort == OrderConstant.ASC.index ? "时间升序" : "时间降序");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "yb_switch_home_tab")
    private void switchHomeTab(Integer index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        // An index without a tab is ignored. Selecting a tab calls showTab through the listener,
        // but selecting the tab already shown changes nothing, since reselection is ignored.
        if (tab != null) {
            tab.select();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "in_service_order")
    private void onInServiceCount(Integer count) {
        // Both counts are kept, so either event redraws the title with the other's last value.
        mInServiceCount = count;
        showInServiceTitle();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "un_read_msg_count")
    private void onUnreadCount(Integer count) {
        mUnreadCount = count;
        showInServiceTitle();
    }

    private void showInServiceTitle() {
        // Null until initData creates the tab.
        if (mInServiceTab != null) {
            // For example, 3 in service and 2 unread give 服务中(3) 未读2; with no unread messages the
            // title is 服务中(3).
            mInServiceTab.setText("服务中(" + mInServiceCount + ")" + (mUnreadCount > 0 ? " 未读" + mUnreadCount : ""));
        }
    }

    /** The audit screens saved a new last audit: load it again. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_get_last_audit")
    private void onLastAuditChanged(AuditInfo auditInfo) {
        mPresenter.lastAudit();
    }

    /** The tab that holds the fragment. */
    public int tabOf(Fragment fragment) {
        // -1 for a fragment that no tab holds.
        return mFragments.indexOf(fragment);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_switch_home")
    private void switchHome(Integer index) {
        // Does the same as yb_switch_home_tab, under another tag.
        switchHomeTab(index);
    }
}
