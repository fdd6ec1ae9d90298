/*
 * Splits paged announcement loading into a refresh callback and a load-more callback, each with
 * its own end signal, over one paged model call.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AnnouncementListContract {
    interface View extends IView {
        void onRefreshData(ListData<Announcement> data);

        void onLoadMoreData(ListData<Announcement> data);

        /**
         * Separate end callbacks let the refresh indicator and the load-more indicator be stopped
         * independently.
         */
        void endRefresh();

        void endLoadMore();
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<Announcement>>> getAnnouncementList(int page, int per);
    }
}
