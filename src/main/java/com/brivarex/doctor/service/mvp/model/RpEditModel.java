/*
 * Two calls around a prescription. firewatch sends a FirewatchReqData request, and
 * modifyPrescription saves a PrescriptionInfo for a consultation together with a fireWatchFlag.
 * The model keeps no state between them, so the order of calls and the flag's value are set by the
 * caller.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class RpEditModel extends BaseModel implements RpEditContract.Model {

    @Inject
    public RpEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> firewatch(FirewatchReqData data) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firewatch(data);
    }

    @Override
    public Observable<BaseResp> modifyPrescription(int consultId, boolean fireWatchFlag, PrescriptionInfo info) {
        // fireWatchFlag is a primitive boolean sent beside the body; this model does not tie it to
        // any earlier firewatch result.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyPrescription(consultId, fireWatchFlag, info);
    }
}
