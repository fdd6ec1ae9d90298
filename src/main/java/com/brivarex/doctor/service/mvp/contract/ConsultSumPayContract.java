/*
 * Submits a consultation summary through one of two model calls that take the same request type.
 * The view learns of success along with the summary text.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ConsultSumPayContract {
    interface View extends IView {
        void onSubmitSuccess(String summary);
    }

    interface Model extends IModel {
        Observable<BaseResp> putConsultSummary(int consultId, ConsultSummaryReq request);

        /**
         * Takes the same arguments as putConsultSummary; the caller chooses which of the two calls
         * to use.
         */
        Observable<BaseResp> sendInquiryConsultSummary(int consultId, ConsultSummaryReq request);
    }
}
