/*
 * Gives the audit-state screen two reads from CommonService: the current doctor and the latest
 * audit, each returned as an unsubscribed observable so the presenter decides the order and
 * whether to run both.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class CheckStateModel extends BaseModel implements CheckStateContract.Model {

    @Inject
    public CheckStateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<DoctorInfo>> getCurrentDoctor() {
        // Takes no arguments; the server identifies the doctor from the request itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCurrentDoctor();
    }

    @Override
    public Observable<BaseResp<AuditInfo>> lastAudit() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).lastAudit();
    }
}
