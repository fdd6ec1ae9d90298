/*
 * Reads and removes a patient's labels. getLabels returns them as a ListData of UserLabel, and
 * deleteUserLabels removes labels named in one String argument, returning a String payload.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class SelectClientLabelModel extends BaseModel implements SelectClientLabelContract.Model {

    @Inject
    public SelectClientLabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<UserLabel>>> getLabels(int patientId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLabels(patientId);
    }

    @Override
    public Observable<BaseResp<String>> deleteUserLabels(int patientId, String ids) {
        // ids is a single String, so a caller deleting several labels must already have joined
        // their ids into the form the service expects. Nothing here splits or validates it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteUserLabels(patientId, ids);
    }
}
