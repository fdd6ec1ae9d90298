/*
 * Manages the doctor's saved Chinese-medicine prescriptions through CommonService: searching them
 * by keyword, deleting one by id, searching herbs to put in them and saving one. Saving picks add
 * or modify from the prescription's id, so callers pass the same object for both cases.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class CommonChinesePrescriptionModel extends BaseModel implements CommonChinesePrescriptionContract.Model {

    @Inject
    public CommonChinesePrescriptionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Looks up the Retrofit service on each call so every method shares one access path.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<List<CommonChinesePrescription>>> searchCommonUsePrescriptions(String keyword) {
        return service().searchCommonUsePrescriptions(keyword);
    }

    @Override
    public Observable<BaseResp<Boolean>> deleteCommonPrescriptions(Integer id) {
        return service().deleteCommonPrescriptions(id);
    }

    /** Herbs on sale only: a prescription takes no herb that cannot be sold. */
    @Override
    public Observable<BaseResp<List<ChineseMed>>> invokeChineseMedList(String key) {
        // The second argument is fixed at false; callers cannot widen the search.
        return service().invokeChineseMedList(key, false);
    }

    /** A new prescription has no id yet; one with an id is changed. */
    @Override
    public Observable<BaseResp<Boolean>> saveCommonPrescription(CommonChinesePrescription prescription) {
        // For example, a prescription whose getId() is null goes to addCommonPrescription, while
        // one with id 12 goes to modifyCommonPrescription(12, prescription) with the id in the
        // path and the object as body.
        return prescription.getId() == null ? service().addCommonPrescription(prescription)
                : service().modifyCommonPrescription(prescription.getId(), prescription);
    }
}
