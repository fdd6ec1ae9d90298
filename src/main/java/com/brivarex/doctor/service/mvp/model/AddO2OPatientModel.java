/*
 * Reads and extends the patient list of an O2O consultation, forwarding each call to CommonService
 * obtained from the repository manager; both calls are keyed by the same consultation id.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OAddPatientReq;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class AddO2OPatientModel extends BaseModel implements AddO2OPatientContract.Model {

    @Inject
    public AddO2OPatientModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<O2OPatientInfoWrapper>> getO2OPatientList(Integer consultId) {
        // The consultation id is boxed and is passed through unchanged, with no null check here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getO2OPatientList(consultId);
    }

    @Override
    public Observable<BaseResp<String>> addO2OPatient(Integer consultId, O2OAddPatientReq request) {
        // Sends the request object as given and returns the server's String result in the
        // response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addO2OPatient(consultId, request);
    }
}
