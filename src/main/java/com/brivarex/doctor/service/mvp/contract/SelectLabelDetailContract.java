/*
 * Pairs a view and a model for the labels under one department: the model pages through them by
 * department id and sets a patient's labels from a request object, returning the label that was
 * set, and the view shows pages, ends loading and hears of that label.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetPatientLabelReq;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SelectLabelDetailContract {
    interface View extends IView {
        void showLabels(ListData<UserLabel> listData, boolean refresh);

        void endLoadList(boolean refresh);

        void onLabelSet(UserLabel label);
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<UserLabel>>> getDeptsLabels(int deptId, int page, int per);

        Observable<BaseResp<UserLabel>> setPatientLabels(SetPatientLabelReq request);
    }
}
