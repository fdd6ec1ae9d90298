package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<BaseResp<DoctorInfo>> getCurrentDoctor();
    }
}
