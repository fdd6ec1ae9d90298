/*
 * Runs a check on a chosen medicine through firewatch and reports either a pass or a warning
 * message; both callbacks carry the medicine back to the view.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MedGuideMedicineDetailContract {
    interface View extends IView {
        void onMedicineFireWatchPassed(MedGuideMedicine medicine);

        void onMedicineFireWatchWarning(String message, MedGuideMedicine medicine);
    }

    interface Model extends IModel {
        /**
         * Raw BaseResp with no typed payload.
         */
        Observable<BaseResp> firewatch(FirewatchReqData data);
    }
}
