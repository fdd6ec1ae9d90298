/*
 * Pairs a view and a model that fetch one page of diseases for a department id; the model takes
 * the page size before the page number, the reverse of the other paged calls in this package.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SpecialtyContract {
    interface View extends IView {
        void showDiseases(DiseaseResponse data);
    }

    interface Model extends IModel {
        Observable<BaseResp<DiseaseResponse>> getDisease(int per, int page, String deptId);
    }
}
