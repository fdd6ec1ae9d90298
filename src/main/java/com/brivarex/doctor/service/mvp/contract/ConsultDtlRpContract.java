/*
 * Gathers what a consultation screen exchanges with the server: loading the consultation, polling
 * and sending chat messages, marking them read, and acting on the order, prescription, patient,
 * appended messages and end time. The polling and send calls both take a lastSearchTime string, so
 * the caller keeps that marker between calls. Several action calls return a raw BaseResp and
 * report only success or failure.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * A consultation and its chat, as the consultation screens (ConsultDtlRp, ConsultationDetail,
 * SingleDiseaseConsultDtl) show and serve it.
 */
public interface ConsultDtlRpContract {
    interface View extends IView {
        void showConsultInfo(ConsultInfo consultInfo);

        /** Messages newer than those shown, oldest first. */
        void showMessages(List<MessageInfo> messages);

        void onReplySent();

        /**
         * Default no-op, so only the screens that react to a confirmed prescription need to
         * override it.
         */
        default void onPrescriptionConfirmed() {
        }
    }

    interface Model extends IModel {
        Observable<BaseResp<ConsultInfo>> getConsultInfoDetail(int consultId);

        /**
         * lastSearchTime is passed as text, so it must be kept in the format the server returned.
         */
        Observable<BaseResp<PollingDetailRes>> pollingDetailMsgList(int consultId, String lastSearchTime);

        Observable<BaseResp<Boolean>> setConsultMsgRead(int consultId);

        /**
         * Also takes lastSearchTime, and answers with a message list rather than a bare
         * acknowledgement.
         */
        Observable<BaseResp<ListData<MessageInfo>>> sendMessage(String lastSearchTime, SendMessageReq request);

        /**
         * minutes is a plain int. The raw BaseResp carries no typed payload.
         */
        Observable<BaseResp> delayConsultEndTime(int consultId, int minutes);

        Observable<BaseResp> modifyPrescription(int consultId, PrescriptionInfo info);

        Observable<BaseResp> sendAppendMsg(ConsultAppendMsgReq request);

        Observable<BaseResp<String>> receiverOrder(int consultId);

        /**
         * Uploads one multipart file part, and the answer is a single string.
         */
        Observable<BaseResp<String>> uploadFile(MultipartBody.Part file);

        Observable<BaseResp> modifyConsultPatientInfo(int consultId, String patientId);
    }
}
