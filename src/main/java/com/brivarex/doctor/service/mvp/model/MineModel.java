/*
 * Backs the mine contract with six one-line calls into CommonService: balance, unread announcement
 * count, online/offline switch, online-time change, watchDoctorVideo and doctor status. No method
 * builds or transforms anything itself. Each returns the service's Observable, so threading,
 * subscription and error handling stay with the caller.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorBalance;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements MineContract.Model {

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * One place to fetch the CommonService interface, so every method below asks the repository
     * manager the same way.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<DoctorBalance>> getDoctorBalance() {
        return service().getDoctorBalance();
    }

    @Override
    public Observable<BaseResp<Integer>> getUnreadAnnounceCount() {
        return service().getUnreadAnnounceCount();
    }

    @Override
    public Observable<BaseResp> postDoctorOnOffLine(int restState) {
        // restState is sent exactly as given; RestStateConstant.NORMAL.getRestState() is one value
        // a caller can pass.
        return service().postDoctorOnOffLine(restState);
    }

    @Override
    public Observable<BaseResp<Boolean>> modifyDoctorOnlineTime(String onlineTime) {
        return service().modifyDoctorOnlineTime(onlineTime);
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
