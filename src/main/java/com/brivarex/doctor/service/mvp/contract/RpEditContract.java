package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The prescription editors (ConsultRpEditActivity, RpEditActivity).
 */
public interface RpEditContract {
    interface View extends IView {
        /** The safety check's answer for the preview: null when the drugs passed. */
        void showPreview(String warning);

        /** The check refused the drugs on submit; the doctor may still submit. */
        void onSubmitWarning(String warning);

        void onSubmitted();
    }

    interface Model extends IModel {
        Observable<BaseResp> firewatch(FirewatchReqData data);

        Observable<BaseResp> modifyPrescription(int consultId, boolean fireWatchFlag, PrescriptionInfo info);
    }
}
