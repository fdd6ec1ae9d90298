/*
 * Searches departments by invite code and department name with paging, returning them as a
 * ListData of UserLabel, the entity type the label screens share.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class SelectLabelModel extends BaseModel implements SelectLabelContract.Model {

    @Inject
    public SelectLabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<UserLabel>>> getDepts(String inviteCode, String deptName, int page, int per) {
        // Both strings are forwarded as given, so either may be null or empty; this model does not
        // pick one over the other.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDepts(inviteCode, deptName, page, per);
    }
}
