/*
 * Loads diseases for a department as a DiseaseResponse, passing paging and the department straight
 * to CommonService.getDisease.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class SpecialtyModel extends BaseModel implements SpecialtyContract.Model {

    @Inject
    public SpecialtyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<DiseaseResponse>> getDisease(int per, int page, String deptId) {
        // deptId is a String here, and per comes before page, matching the service method;
        // swapping the two ints still compiles.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDisease(per, page, deptId);
    }
}
