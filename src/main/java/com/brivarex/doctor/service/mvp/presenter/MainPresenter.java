/*
 * Drives the home screen's background work. It loads the current doctor, the doctor's status and
 * the last audit into the shared DoctorHelper store, polls for update flags, and checks the
 * privacy protocol. Most results are not sent to the view; they are posted on the Bus under a tag
 * string so other parts subscribed to that tag can react. The view only shows messages and the
 * protocol dialog. getCurrentDoctor and lastAudit both post on "refresh_doctor_info", but
 * lastAudit posts only when DoctorHelper already holds a doctor. If the audit answers first, only
 * the later doctor post goes out.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.BuildConfig;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.MainModel;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /** Seconds between two polls of the update flags. */
    static final int POLLING_SECONDS = 10;

    @Inject
    public MainPresenter(MainModel model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the signed-in doctor into DoctorHelper and tells the tabs.
     */
    public void getCurrentDoctor() {
        addDispose(mModel.getCurrentDoctor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The doctor is saved before posting, so anything that reads DoctorHelper
                        // when the post arrives sees the new doctor.
                        DoctorHelper.getInstance().saveDoctor(resp.getData());
                        Bus.post(resp.getData(), "refresh_doctor_info");
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Loads the doctor's account status into DoctorHelper and posts it on "refresh_doctor_status".
     */
    public void getDoctorStatus() {
        addDispose(mModel.getDoctorStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A failed response is ignored without a message here, unlike
                    // getCurrentDoctor; only a thrown error shows text.
                    if (resp.isSuccess()) {
                        DoctorHelper.getInstance().saveDoctorStatus(resp.getData());
                        Bus.post(resp.getData(), "refresh_doctor_status");
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Loads the doctor's last audit into DoctorHelper and, once the doctor is known, has the tabs
     * show it.
     */
    public void lastAudit() {
        addDispose(mModel.lastAudit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        DoctorHelper.getInstance().saveAuditInfo(resp.getData());
                        // When no doctor is loaded yet the post is skipped, but the audit is still
                        // saved in DoctorHelper.
                        if (DoctorHelper.getInstance().getDoctorInfo() != null) {
                            Bus.post(DoctorHelper.getInstance().getDoctorInfo(), "refresh_doctor_info");
                        }
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Polls the update flags now and every POLLING_SECONDS while the home lives, posting each answer
     * on "polling_update_status"; a failed poll is skipped.
     */
    public void pollingStatus() {
        // Ticks arrive on the main thread and each one starts a poll on io. flatMap lets a slow
        // poll overlap the next tick. onErrorResumeNext turns a failed poll into an empty result
        // so the interval keeps running; without it, the first network error would end polling for
        // good. The subscription ends only when the presenter disposes it.
        addDispose(Observable.interval(0, POLLING_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .flatMap(tick -> mModel.pollingStatus(new HashMap<>())
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        Bus.post(resp.getData(), "polling_update_status");
                    }
                }));
    }

    /**
     * Shows the privacy protocol when the doctor has not agreed it yet.
     */
    public void checkProtocol() {
        // filter ends the chain quietly when the state call fails or the doctor already has a
        // protocol: no dialog and no message appear. Otherwise the protocol for BuildConfig.PLAT
        // is fetched. subscribeOn makes both calls run on io.
        addDispose(mModel.invokeProtocolState()
                .filter(resp -> resp.isSuccess() && !resp.getData().isHas_protocol())
                .flatMap(resp -> mModel.getProtocol(BuildConfig.PLAT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showPrivacyDialog(resp.getData());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    public void agreeProtocol(Integer protocolId) {
        addDispose(mModel.agreeReg(protocolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Success needs no feedback; only a failed response or an error reaches the
                    // view.
                    if (!resp.isSuccess()) {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
