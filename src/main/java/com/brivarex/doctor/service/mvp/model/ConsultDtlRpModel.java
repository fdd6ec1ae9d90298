/*
 * Backs the consultation detail screen with prescription editing: each method forwards to
 * CommonService to load the consultation, poll for new messages since a time, mark messages read,
 * send messages, extend the end time, change the prescription, append messages, take the order,
 * upload files and change the patient. Polling and sending both carry the last-search time,
 * letting the presenter keep one cursor across both.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ModifyConsultPatientInfoReq;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public class ConsultDtlRpModel extends BaseModel implements ConsultDtlRpContract.Model {

    @Inject
    public ConsultDtlRpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Obtains CommonService per call; every method below goes through it.
     */
    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    @Override
    public Observable<BaseResp<ConsultInfo>> getConsultInfoDetail(int consultId) {
        return service().getConsultInfoDetail(consultId);
    }

    @Override
    public Observable<BaseResp<PollingDetailRes>> pollingDetailMsgList(int consultId, String lastSearchTime) {
        // The last-search time string marks where the previous poll stopped; the response holds
        // what came after.
        return service().pollingDetailMsgList(consultId, lastSearchTime);
    }

    @Override
    public Observable<BaseResp<Boolean>> setConsultMsgRead(int consultId) {
        return service().setConsultMsgRead(consultId);
    }

    @Override
    public Observable<BaseResp<ListData<MessageInfo>>> sendMessage(String lastSearchTime, SendMessageReq request) {
        // Returns a message list, not just success, so the presenter can merge what the server has
        // since the given time in one round trip.
        return service().sendMessage(lastSearchTime, request);
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int consultId, int minutes) {
        return service().delayConsultEndTime(consultId, minutes);
    }

    @Override
    public Observable<BaseResp> modifyPrescription(int consultId, PrescriptionInfo info) {
        // Always sends false as the middle argument, which RpEditContract's model exposes as
        // fireWatchFlag; here there is no way to set it.
        return service().modifyPrescription(consultId, false, info);
    }

    @Override
    public Observable<BaseResp> sendAppendMsg(ConsultAppendMsgReq request) {
        return service().sendAppendMsg(request);
    }

    @Override
    public Observable<BaseResp<String>> receiverOrder(int consultId) {
        // Returns a String in the response rather than a bare success.
        return service().receiverOrder(consultId);
    }

    @Override
    public Observable<BaseResp<String>> uploadFile(MultipartBody.Part file) {
        return service().uploadFile(file);
    }

    @Override
    public Observable<BaseResp> modifyConsultPatientInfo(int consultId, String patientId) {
        // The patient id goes as a separate argument and the body is a new, empty
        // ModifyConsultPatientInfoReq.
        return service().modifyConsultPatientInfo(consultId, patientId, new ModifyConsultPatientInfoReq());
    }
}
