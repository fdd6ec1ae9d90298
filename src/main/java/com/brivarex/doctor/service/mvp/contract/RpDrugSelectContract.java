/*
 * Pairs a view and a model for picking medicines: the model returns an observable for one page of
 * medicines matching a search key within a consultation, and the view shows each page and ends
 * loading, both with a refresh flag.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.content.Context;

import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RpDrugSelectContract {
    interface View extends IView {
        void endLoadList(boolean isRefresh);

        void showList(ListData<MedicineEntity> data, boolean isRefresh);

        Context getContext();
    }

    interface Model extends IModel {
        Observable<BaseResp<ListData<MedicineEntity>>> getMedicineList(int consultId, String key, int page, int per);
    }
}
