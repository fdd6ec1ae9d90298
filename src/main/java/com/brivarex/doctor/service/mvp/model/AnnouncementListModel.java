/*
 * Fetches announcements one page at a time by forwarding the page number and page size to
 * CommonService from the repository manager, returning the cold Retrofit observable for the
 * presenter to subscribe to.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class AnnouncementListModel extends BaseModel implements AnnouncementListContract.Model {

    @Inject
    public AnnouncementListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<Announcement>>> getAnnouncementList(int page, int per) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAnnouncementList(page, per);
    }
}
