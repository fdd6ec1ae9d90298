/*
 * Supplies the disease search for adding a confirmed disease by forwarding the name and paging
 * arguments to CommonService, the Retrofit interface obtained from the injected repository
 * manager.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class AddConfirmedDiseaseModel extends BaseModel implements AddConfirmedDiseaseContract.Model {

    @Inject
    public AddConfirmedDiseaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<ListData<DiseaseEntity>>> getDiseasesList(String diseaseName, int page, int per) {
        // Returns the Retrofit observable as is, so no request is sent until the presenter
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiseasesList(diseaseName, page, per);
    }
}
