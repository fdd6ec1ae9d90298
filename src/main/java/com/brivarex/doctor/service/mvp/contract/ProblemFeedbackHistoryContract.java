/*
 * Loads the doctor's submitted complaints in one call with no paging arguments, and passes the
 * list wrapper to the view in one callback.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ProblemFeedbackHistoryContract {
    interface View extends IView {
        void onLoadComplainInfoSuccess(ListData<ComplainInfo> listData);
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<ComplainInfo>>> getComplains();
    }
}
