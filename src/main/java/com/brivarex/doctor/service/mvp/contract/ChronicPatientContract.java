/*
 * Serves chronic-disease patients from two paged queries: one with no filter and one filtered by
 * patient name. Both feed one view, and a refresh flag tells the view which kind of load produced
 * each result and each end of load.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The chronic patient lists: the tabs of ChronicPatientsFragment and the search.
 */
public interface ChronicPatientContract {
    interface View extends IView {
        void showPatients(ListData<ChronicConsultPatient> data, boolean refresh);

        void endLoadList(boolean refresh);
    }

    interface Model extends IModel {
        /**
         * Takes no name filter; queryPatients adds one for the search.
         */
        Observable<BaseResp<ListData<ChronicConsultPatient>>> queryConsultingPatients(int page, int per);

        Observable<BaseResp<ListData<ChronicConsultPatient>>> queryPatients(String patientName, int page, int per);
    }
}
