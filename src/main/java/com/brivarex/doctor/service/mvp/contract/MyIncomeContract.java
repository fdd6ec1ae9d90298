/*
 * Loads income details in pages and loads the current doctor, delivering each result to its own
 * view callback.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyIncomeContract {
    interface View extends IView {
        void showIncomeDetail(IncomeDetailResponse data);

        void showDoctorIncomeList(IncomeInfoRespose data);

        void showDoctorInfo(DoctorInfo doctorInfo);
    }

    interface Model extends IModel {
        /**
         * Takes per before page, the reverse of the other paged calls in these contracts, so
         * arguments are easily swapped by mistake.
         */
        Observable<BaseResp<IncomeDetailResponse>> getIncomeDetail(int per, int page);

        Observable<BaseResp<DoctorInfo>> getCurrentDoctor();
    }
}
