/*
 * Drives the doctor's own page: loading the balance and the unread announcement count, switching
 * order taking on or off, and changing the online hours. Each is a request on the io scheduler
 * whose answer reaches the view on the main thread. Reporting the training video chains into a
 * status reload, stores that status in DoctorHelper, posts it on the bus and then calls
 * setRestState, so one action makes three requests in order.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.contract.MineContract;
import com.brivarex.doctor.service.mvp.model.MineModel;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {

    @Inject
    public MinePresenter(MineModel model, MineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The income and the count of unread announcements.
     */
    public void refresh() {
        // The two requests run independently and may answer in either order. A refusal leaves that
        // part of the view as it was, and if both fail the network message shows twice.
        addDispose(mModel.getDoctorBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.renderBalance(resp.getData());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
        addDispose(mModel.getUnreadAnnounceCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.renderUnreadCount(resp.getData());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Starts (rest state online) or stops (offline) taking orders.
     */
    public void setRestState(int restState) {
        addDispose(mModel.postDoctorOnOffLine(restState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.restStateChanged(restState);
                    } else {
                        // On a refusal the view gets the server code and message, and
                        // restStateChanged is not called, so the requested state is never reported
                        // as applied.
                        mRootView.startServiceFail(resp.getCode(), resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Reports the training video as watched, reloads the doctor's status and starts the service.
     */
    public void watchVideoComplete(int restState) {
        addDispose(mModel.watchDoctorVideo()
                .flatMap(resp -> resp.isSuccess() ? mModel.getDoctorStatus() : Observable.error(new IllegalStateException(resp.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // The status is saved before it is posted, so anything reading DoctorHelper
                    // when the "refresh_doctor_status" event arrives sees the new value. Only
                    // after both steps does the rest state request go out.
                    DoctorHelper.getInstance().saveDoctorStatus(resp.getData());
                    Bus.post(resp.getData(), "refresh_doctor_status");
                    setRestState(restState);
                }, e -> mRootView.showMessage(e instanceof IllegalStateException ? e.getMessage() : "网络请求失败")));
    }

    public void modifyDoctorOnlineTime(String onlineTime) {
        addDispose(mModel.modifyDoctorOnlineTime(onlineTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The view is told the new hours only after the server accepts them, using
                        // the value this call sent.
                        mRootView.onlineTimeModified(onlineTime);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
