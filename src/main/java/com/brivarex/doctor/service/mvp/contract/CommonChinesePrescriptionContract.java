/*
 * Defines two views over one model. The list view searches and deletes saved Chinese-medicine
 * prescriptions; the edit view looks up herbs by keyword and saves a prescription. The presenters
 * behind both views must share this single Model type.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * The common prescriptions (常用处方) and their editor AddChineseMedActivity share one model.
 */
public interface CommonChinesePrescriptionContract {
    interface View extends IView {
        void onCommonChinesePrescriptionsGet(List<CommonChinesePrescription> data);

        /**
         * Gets a chosen value along with the deleted id, though deleteCommonPrescriptions itself
         * takes only the id.
         */
        void onDeleteCommonPrescriptionsSuccess(Integer chosen, Integer id);
    }

    interface EditView extends IView {
        void showHerbs(List<ChineseMed> herbs);

        void onSaved();
    }

    interface Model extends IModel {
        Observable<BaseResp<List<CommonChinesePrescription>>> searchCommonUsePrescriptions(String keyword);

        /**
         * Answers with a Boolean inside BaseResp, not an empty body.
         */
        Observable<BaseResp<Boolean>> deleteCommonPrescriptions(Integer id);

        Observable<BaseResp<List<ChineseMed>>> invokeChineseMedList(String key);

        Observable<BaseResp<Boolean>> saveCommonPrescription(CommonChinesePrescription prescription);
    }
}
