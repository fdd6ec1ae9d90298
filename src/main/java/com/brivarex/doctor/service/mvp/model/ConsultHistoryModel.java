/*
 * Fetches one patient's consultation history with a given doctor, paged, by building a query map
 * for CommonService.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ConsultHistoryModel extends BaseModel implements ConsultHistoryContract.Model {

    @Inject
    public ConsultHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<ConsultHistory>>> getConsultationHistory(int patientId, int doctorId, int page, int per) {
        // Keys must match the server's query names: for doctorId 7, page 1 and per 20 the map is
        // doctor_id=7, page=1, per=20, while patientId goes separately.
        Map<String, Object> options = new HashMap<>();
        options.put("doctor_id", doctorId);
        options.put("page", page);
        options.put("per", per);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConsultationHistory(patientId, options);
    }
}
