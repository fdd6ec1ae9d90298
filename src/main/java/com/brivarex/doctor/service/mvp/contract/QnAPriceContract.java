/*
 * Sends a price as a double, and tells the view when the request succeeds through a callback with
 * no arguments.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface QnAPriceContract {
    interface View extends IView {
        void confirmPriceSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResp> confirmPrice(double price);
    }
}
