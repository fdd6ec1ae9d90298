/*
 * Pairs a view and a model that read and save one ServerTypeWithQuickData object: the model
 * fetches it and sends it back whole, and the view shows it and hears when saving succeeded.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ServerTypeContract {
    interface View extends IView {
        void showServerTypes(ServerTypeWithQuickData data);

        void onSaveSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResp<ServerTypeWithQuickData>> getServerTypesWithQuick();

        Observable<BaseResp> setServerTypesWithQuick(ServerTypeWithQuickData data);
    }
}
