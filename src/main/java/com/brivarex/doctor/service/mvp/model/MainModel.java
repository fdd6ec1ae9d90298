package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<DoctorInfo>> getCurrentDoctor() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentDoctor();
    }
}
