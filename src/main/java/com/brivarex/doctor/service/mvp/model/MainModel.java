/*
 * Serves the main screen's network reads and writes through CommonService: the current doctor, the
 * doctor's status, the latest audit, status polling, the protocol state, a protocol text for a
 * platform and agreeing to a protocol. Every method is a one-line forward, so order and retry come
 * from the presenter.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Obtains the Retrofit service per call; all methods below share it.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<DoctorInfo>> getCurrentDoctor() {
        return service().getCurrentDoctor();
    }

    @Override
    public Observable<BaseResp<DoctorStatus>> getDoctorStatus() {
        return service().getDoctorStatus();
    }

    @Override
    public Observable<BaseResp<AuditInfo>> lastAudit() {
        return service().lastAudit();
    }

    @Override
    public Observable<BaseResp<PollingStatusRes>> pollingStatus(Map<String, Object> options) {
        // The options map is sent as built by the caller; this model adds no keys.
        return service().pollingStatus(options);
    }

    @Override
    public Observable<BaseResp<ProtocolEntity>> invokeProtocolState() {
        return service().invokeProtocolState();
    }

    @Override
    public Observable<BaseResp<PrivacyProtocolEntity>> getProtocol(String plat) {
        // Takes a platform string, as SettingContract's getAppVer also does.
        return service().getProtocol(plat);
    }

    @Override
    public Observable<BaseResp> agreeReg(Integer protocolId) {
        // The protocol id is boxed and forwarded without a null check.
        return service().agreeReg(protocolId);
    }
}
