/*
 * Pairs a view and a model for one patient's labels: the model fetches the patient's labels and
 * deletes several at once, with their ids joined in one string, and the view gets the new list or
 * the deleted label with its list position.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SelectClientLabelContract {
    interface View extends IView {
        void updateLabels(List<UserLabel> userLabels);

        void deleteSuccess(UserLabel userLabel, int position);
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<UserLabel>>> getLabels(int patientId);

        Observable<BaseResp<String>> deleteUserLabels(int patientId, String ids);
    }
}
