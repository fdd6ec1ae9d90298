/*
 * Shows a paged list of announcements with pull-to-refresh and load-more, and opens each tapped
 * item as a web page. Dagger supplies the presenter, initData wires the list, the tap handler and
 * the refresh layout, then starts a refresh. Pages come back through onRefreshData and
 * onLoadMoreData, and endRefresh and endLoadMore stop the matching indicator.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerNoticeListComponent;
import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.AnnouncementListPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListActivity extends YBaseActivity<AnnouncementListPresenter>
        implements AnnouncementListContract.View {

    AnnouncementAdapter adapter;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title)
    TextView vTitle;
    @BindView(com.brivarex.doctor.service.yibao.R.id.tv_back)
    View vBack;
    @BindView(R.id.rv_announce)
    RecyclerView recyclerView;
    @BindView(com.brivarex.doctor.service.yibao.R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Handed to the adapter at construction. The click handler reads items from it by position,
     * and the load-more checks use its size as the loaded count, so both depend on the adapter's
     * additions landing in this list.
     */
    List<Announcement> dataList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's Dagger component with this activity as its view. mPresenter, used by
        // the refresh listeners, comes from this injection.
        DaggerNoticeListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource to use rather than inflating a view here.
        return R.layout.activity_announce_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewUtils.text(vTitle, "历史公告");
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        vBack.setOnClickListener(v -> onBackPressed());
        adapter = new AnnouncementAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Opens the announcement as a web page, with the current token and the item's id in the
        // query. It then marks the item read locally and redraws only that row, without reloading
        // the list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Announcement item = dataList.get(position);
            ActivityUtils.startWebActivity(this, "公告", String.format("https://h5.clinic-app.example/#/announcement?token=%s&id=%d",
                    UserHelper.getInstance().getTokenId(), item.getId()));
            item.setIs_read(true);
            adapter1.notifyItemChanged(position);
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        // autoRefresh fires the refresh listener, so the first page is requested through
        // mPresenter.refresh() as soon as the screen opens.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void onRefreshData(ListData<Announcement> data) {
        // Cleared before the new page is added so that a refresh replaces the list instead of
        // appending to it.
        dataList.clear();
        adapter.addData(data.getItems());
        // Load-more stays on while fewer items are held than the server's total. With a count of
        // 25, it stays on after 10 items and turns off once 25 are loaded.
        smartRefreshLayout.setEnableLoadMore(dataList.size() < data.getCount());
    }

    @Override
    public void onLoadMoreData(ListData<Announcement> data) {
        adapter.addData(data.getItems());
        // The same check runs after each appended page, so load-more turns off once the last page
        // arrives.
        smartRefreshLayout.setEnableLoadMore(dataList.size() < data.getCount());
    }

    @Override
    public void endRefresh() {
        // Stops the indicator started by a pull or by autoRefresh.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void endLoadMore() {
        smartRefreshLayout.finishLoadMore();
    }


}
