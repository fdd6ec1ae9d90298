/*
 * Feeds the medication-guide screen that adds medicines: it fetches the department list and
 * searches medicines by key within a consultation, paged, through CommonService.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MedGuideAddMedicineModel extends BaseModel implements MedGuideAddMedicineContract.Model {

    @Inject
    public MedGuideAddMedicineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<List<Department>>> getMedGuideDepartments() {
        // Returns the whole department list in one response, with no paging.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMedGuideDepartments();
    }

    @Override
    public Observable<BaseResp<ListData<MedGuideMedicine>>> queryMedGuidedMedicines(String key, Integer consultId, Integer page, Integer per) {
        // All four arguments are boxed Integers or a String and pass through unchanged, so any
        // null a caller gives reaches the service call as is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryMedGuidedMedicines(key, consultId, page, per);
    }
}
