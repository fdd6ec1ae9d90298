/*
 * Pairs a view and a model for a paged list of UserLabel items fetched by getDepts with an invite
 * code and a department name filter; the view shows each page, clearing the list when told, and
 * ends loading for a refresh flag.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SelectLabelContract {
    interface View extends IView {
        void showRootDeptList(ListData<UserLabel> listData, boolean clearAll);

        void endLoadList(boolean refresh);
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<UserLabel>>> getDepts(String inviteCode, String deptName, int page, int per);
    }
}
