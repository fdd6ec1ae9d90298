/*
 * Supplies two CommonService calls: a paged income detail list and the current doctor's profile.
 * Both return the service Observable untouched, so errors and threading are left to the
 * subscriber.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MyIncomeModel extends BaseModel implements MyIncomeContract.Model {

    @Inject
    public MyIncomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<IncomeDetailResponse>> getIncomeDetail(int per, int page) {
        return service().getIncomeDetail(per, page);
    }

    @Override
    public Observable<BaseResp<DoctorInfo>> getCurrentDoctor() {
        return service().getCurrentDoctor();
    }
}
