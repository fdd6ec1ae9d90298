/*
 * Provides the in-service consultation list for a sort order and inquiry type, extending a
 * consultation's end time, setting the rest state, watchDoctorVideo and the doctor's status. Every
 * method goes through service() and returns an Observable. No state is shared, so the order of
 * calls is left to the presenter.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class YBInServiceModel extends BaseModel implements YBInServiceContract.Model {

    @Inject
    public YBInServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<List<ConsultInService>>> getYBConsultInService(int sort, int inquiryType) {
        // sort is an int such as OrderConstant.DESC.index, which is 1, forwarded unchanged. The
        // result is a plain List rather than a ListData, so it carries no paging wrapper.
        return service().getYBConsultInService(sort, inquiryType);
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int consultationId, int minutes) {
        // minutes is forwarded without a bounds check, so zero or negative values go through
        // unchanged.
        return service().delayConsultEndTime(consultationId, minutes);
    }

    @Override
    public Observable<BaseResp> setServerState(int restState) {
        return service().setServerState(restState);
    }

    @Override
    public Observable<BaseResp> watchDoctorVideo() {
        return service().watchDoctorVideo();
    }

    @Override
    public Observable<BaseResp<DoctorStatus>> getDoctorStatus() {
        return service().getDoctorStatus();
    }
}
