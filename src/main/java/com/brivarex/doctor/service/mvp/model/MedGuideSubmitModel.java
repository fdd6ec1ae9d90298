/*
 * Sends a MedGuideSubmitData body for one consultation to CommonService.submitMedGuide and returns
 * the reply, whose payload is a String, as an RxJava Observable.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit.MedGuideSubmitData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MedGuideSubmitModel extends BaseModel implements MedGuideSubmitContract.Model {

    @Inject
    public MedGuideSubmitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<String>> submitMedGuide(Integer consultId, MedGuideSubmitData data) {
        // consultId is a boxed Integer forwarded unchanged, so a null id reaches the service call
        // as it is; nothing is checked here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitMedGuide(consultId, data);
    }
}
