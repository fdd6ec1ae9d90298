/*
 * Fetches a patient's past Chinese-medicine prescriptions one page at a time by forwarding the
 * patient id, page number and page size to CommonService obtained from the repository manager.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class HistoryPrescriptionModel extends BaseModel implements HistoryPrescriptionContract.Model {

    @Inject
    public HistoryPrescriptionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<HistoryChinesePrescription>>> getHistoryChinesePrescriptions(int patientId, int page, int per) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHistoryChinesePrescriptions(patientId, page, per);
    }
}
