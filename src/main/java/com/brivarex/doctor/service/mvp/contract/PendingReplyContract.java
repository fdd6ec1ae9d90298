/*
 * Fetches unconfirmed consultations using a map of query options, and hands the list to the view
 * together with a page number.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

public interface PendingReplyContract {
    interface View extends IView {
        /**
         * Gets the page number alongside the list, so the view can tell the first page from later
         * ones.
         */
        void onConsultInfoList(ListData<ConsultInfo> list, int page);

        void endLoadList();
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<ConsultInfo>>> getUnConfirmConsultations(Map<String, Object> options);
    }
}
