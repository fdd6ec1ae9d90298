/*
 * Drives the shared order pool. It pages through open orders with a time cursor, accepts an order,
 * sets the service state to normal and handles the end of a training video. Requests run on the IO
 * scheduler and report to the view on the main thread. The presenter keeps no cursor; for each
 * further page the caller passes the last created_at back.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.model.YBOrderPoolModel;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.home.FilterTypeMsg;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class YBOrderPoolPresenter extends BasePresenter<YBOrderPoolContract.Model, YBOrderPoolContract.View> {

    @Inject
    public YBOrderPoolPresenter(YBOrderPoolModel model, YBOrderPoolContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A refresh passes no time; the next page passes the created_at of the last order shown, and
     * the server answers the orders after it in the filter's sort.
     */
    public void getPoolOrders(FilterTypeMsg filter, String lastSearchTime) {
        // A null cursor means a refresh, and the flag is fixed here so the result and the loading
        // end carry the same value. Example: null gives refresh true, and any time string gives
        // false.
        boolean refresh = lastSearchTime == null;
        addDispose(mModel.getPoolOrders(lastSearchTime, filter.getSort(), filter.getInquiryType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onPoolOrders(resp.getData(), refresh);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // Loading ends after success, rejection and exception alike.
                    mRootView.endLoadList(refresh);
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList(refresh);
                }));
    }

    public void acceptOrder(Order order) {
        // The whole order goes to the model, and on success the same object is handed back to the
        // view. A rejected accept goes to onAcceptFail with the server's message rather than to
        // the general message path.
        addDispose(mModel.acceptOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onAcceptSuccess(order);
                    } else {
                        mRootView.onAcceptFail(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    public void startService() {
        addDispose(mModel.setServerState(RestStateConstant.NORMAL.getRestState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.startServiceSuccess();
                    } else {
                        // A rejection passes both the server's code and its message to the view.
                        mRootView.startServiceFail(resp.getCode(), resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * As YBInServicePresenter: reports the video watched, reloads the status, starts the service.
     */
    public void watchVideoComplete() {
        addDispose(mModel.watchDoctorVideo()
                .flatMap(resp -> resp.isSuccess() ? mModel.getDoctorStatus() : Observable.error(new IllegalStateException(resp.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The status is stored in DoctorHelper first, then posted on the bus under
                        // "refresh_doctor_status", and only then is the service started, as a
                        // separate request.
                        DoctorHelper.getInstance().saveDoctorStatus(resp.getData());
                        Bus.post(resp.getData(), "refresh_doctor_status");
                        startService();
                    } else {
                        // A rejected status answer shows its message and does not start the
                        // service.
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage(e instanceof IllegalStateException ? e.getMessage() : "网络请求失败")));
    }
}
