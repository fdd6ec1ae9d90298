/*
 * Pairs a disease list screen with a model that searches diseases by name, one page of per items
 * at a time. Results and the end of each load go back to the view, tagged with whether a
 * pull-to-refresh started them.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddConfirmedDiseaseContract {
    interface View extends IView {
        void endLoadList(boolean pullToRefresh);

        void showList(ListData<DiseaseEntity> data, boolean pullToRefresh);
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<DiseaseEntity>>> getDiseasesList(String diseaseName, int page, int per);
    }
}
