/*
 * Submits a medication guide for a consultation. The model answers with a string, and the view is
 * told of success with a guide id string.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit.MedGuideSubmitData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MedGuideSubmitContract {
    interface View extends IView {
        void onSubmitMedGuideSuccess(String guideId);
    }

    interface Model extends IModel {
        Observable<BaseResp<String>> submitMedGuide(Integer consultId, MedGuideSubmitData data);
    }
}
