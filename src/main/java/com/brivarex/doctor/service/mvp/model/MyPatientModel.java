/*
 * Loads a doctor's patients as a ListData of Patient through CommonService.getPatients.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MyPatientModel extends BaseModel implements MyPatientContract.Model {

    @Inject
    public MyPatientModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<Patient>>> getPatients(int doctorId) {
        // The options argument is always a fresh, empty HashMap, so nothing beyond doctorId is
        // supplied from this model; SelectLabelDetailModel is an example of filling such a map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPatients(doctorId, new HashMap<>());
    }
}
