/*
 * Submits the doctor's summary of a consultation and, on success, gives the view the text of that
 * summary. The same request body goes to one of two model endpoints chosen by outType. The work
 * runs on io and the result arrives on the main thread. A failed response shows its message; an
 * error shows a fixed network-failure text.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.text.TextUtils;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.model.ConsultSumPayModel;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class ConsultSumPayPresenter extends BasePresenter<ConsultSumPayContract.Model, ConsultSumPayContract.View> {

    @Inject
    public ConsultSumPayPresenter(ConsultSumPayModel model, ConsultSumPayContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the summary of a consultation; a prescription order (out type 2) sends it as an inquiry
     * summary. The summary handed back is the confirmed diseases and the advice.
     */
    public void putConsultSummary(Integer consultProperty, String advice, String disNames, int doctorUserId, int consultId, int outType) {
        ConsultSummaryReq request = new ConsultSummaryReq(consultProperty, advice, disNames, doctorUserId);
        // The text is built from the inputs, not from the response. With disNames "A" and advice
        // "rest" it is 确诊：A, a newline, then rest. With a null or empty disNames it is just the
        // advice.
        String summary = TextUtils.isEmpty(disNames) ? advice : "确诊：" + disNames + "\n" + advice;
        // Only Constants.OutType.PRESCRIPTION goes to sendInquiryConsultSummary; every other
        // outType uses putConsultSummary.
        addDispose((outType == Constants.OutType.PRESCRIPTION
                ? mModel.sendInquiryConsultSummary(consultId, request) : mModel.putConsultSummary(consultId, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onSubmitSuccess(summary);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
