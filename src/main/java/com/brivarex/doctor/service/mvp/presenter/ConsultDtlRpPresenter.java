package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.ConsultDtlRpModel;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class ConsultDtlRpPresenter extends BasePresenter<ConsultDtlRpContract.Model, ConsultDtlRpContract.View> {
    /**
     * The created_at of the newest message shown; polls and sends ask only for what is newer.
     */
    private String lastSearchTime;

    @Inject
    public ConsultDtlRpPresenter(ConsultDtlRpModel model, ConsultDtlRpContract.View rootView) {
        super(model, rootView);
    }

    /** Runs the call on io and hands its data to onSuccess on the main thread; a failure is shown. */
    private <T> void call(Observable<BaseResp<T>> call, Consumer<T> onSuccess) {
        addDispose(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        onSuccess.accept(resp.getData());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /** As above, for the calls that answer no data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(Observable<BaseResp> call, Action onSuccess) {
        call((Observable) call, data -> onSuccess.run());
    }

    public void loadDetail(int consultId) {
        call(mModel.getConsultInfoDetail(consultId), mRootView::showConsultInfo);
    }

    /**
     * Shows the messages newer than lastSearchTime and moves it on to newest: answers to polls
     * that overlap hold some messages twice, and each shows once. Returns those shown.
     */
    private List<MessageInfo> showNewer(List<MessageInfo> messages, String newest) {
        List<MessageInfo> newer = new ArrayList<>();
        for (MessageInfo message : messages) {
            if (lastSearchTime == null || message.getCreated_at().compareTo(lastSearchTime) > 0) {
                newer.add(message);
            }
        }
        if (newest != null && (lastSearchTime == null || newest.compareTo(lastSearchTime) > 0)) {
            lastSearchTime = newest;
        }
        if (!newer.isEmpty()) {
            mRootView.showMessages(newer);
        }
        return newer;
    }

    /** Shows the new messages and, when there are any, marks the consultation read. */
    public void pollMessages(int consultId) {
        call(mModel.pollingDetailMsgList(consultId, lastSearchTime), res -> {
            if (!showNewer(res.getMsg_list(), res.getLast_search_time()).isEmpty()) {
                call(mModel.setConsultMsgRead(consultId), read -> {
                });
            }
        });
    }

    public void sendMessage(int consultId, int msgType, String content) {
        call(mModel.sendMessage(lastSearchTime, new SendMessageReq(consultId, msgType, content)), data -> {
            List<MessageInfo> items = data.getItems();
            showNewer(items, items.isEmpty() ? null : items.get(items.size() - 1).getCreated_at());
            mRootView.onReplySent();
        });
    }

    /** Uploads the picture (IMAGE) or the recording (AUDIO), then sends its url as a message of that type. */
    public void sendFile(int consultId, File file, int msgType) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(msgType == Constants.MsgType.AUDIO ? "audio/*" : "image/*"), file));
        call(mModel.uploadFile(part), url -> sendMessage(consultId, msgType, url));
    }

    /** Makes the patient the consultation's, then reloads it. */
    public void changePatient(int consultId, String patientId) {
        call(mModel.modifyConsultPatientInfo(consultId, patientId), () -> loadDetail(consultId));
    }

    /** Extends the consultation by 10 minutes, then reloads it. */
    public void delayEndTime(int consultId) {
        call(mModel.delayConsultEndTime(consultId, 10), () -> loadDetail(consultId));
    }

    public void confirmPrescription(int consultId, PrescriptionInfo info) {
        call(mModel.modifyPrescription(consultId, info), () -> {
            mRootView.onPrescriptionConfirmed();
            loadDetail(consultId);
        });
    }

    public void sendAppendMsg(int consultId, String content) {
        call(mModel.sendAppendMsg(new ConsultAppendMsgReq(consultId, content)), () -> {
            mRootView.onReplySent();
            pollMessages(consultId);
        });
    }

    /**
     * Accepts the order, then posts the consultation as it waited on "accept_order" (the lists
     * find their row by it) and reloads it.
     */
    public void acceptOrder(ConsultInfo waiting) {
        call(mModel.receiverOrder(waiting.getId()), data -> {
            Bus.post(waiting, "accept_order");
            loadDetail(waiting.getId());
        });
    }
}
