/*
 * Lists chronic-illness patients in two ways through CommonService: patients with a consultation
 * in progress, and all patients filtered by name, both paged by page number and page size.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.ChronicPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ChronicPatientModel extends BaseModel implements ChronicPatientContract.Model {

    @Inject
    public ChronicPatientModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<ChronicConsultPatient>>> queryConsultingPatients(int page, int per) {
        // The contract's queryConsultingPatients maps onto queryChronicConsultingPatientList; only
        // the paging arguments are sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryChronicConsultingPatientList(page, per);
    }

    @Override
    public Observable<BaseResp<ListData<ChronicConsultPatient>>> queryPatients(String patientName, int page, int per) {
        // Adds a name filter to the same paging; the name is forwarded unchanged, whether empty or
        // not.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryChronicPatientList(patientName, page, per);
    }
}
