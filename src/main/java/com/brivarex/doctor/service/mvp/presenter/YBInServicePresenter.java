/*
 * Drives the in-service consultation list. It loads the consultations for a filter, extends a
 * consultation's end time, sets the doctor's service state to normal and handles the end of a
 * training video. Every request runs on the IO scheduler, with results on the main thread. After
 * the video, the steps run in a fixed order: report the watch, reload the doctor status, store and
 * broadcast it, then start the service. The service request therefore goes out only once the new
 * status is saved.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.model.YBInServiceModel;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.home.FilterTypeMsg;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@FragmentScope
public class YBInServicePresenter extends BasePresenter<YBInServiceContract.Model, YBInServiceContract.View> {

    @Inject
    public YBInServicePresenter(YBInServiceModel model, YBInServiceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The list is not paged by the server: every call answers all consultations in service.
     */
    public void getConsultations(FilterTypeMsg filter, int page, int per) {
        // Only the filter's sort and inquiry type are sent. Page and per are not, and page is
        // handed back to the view together with the data.
        addDispose(mModel.getYBConsultInService(filter.getSort(), filter.getInquiryType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onConsultInfoList(resp.getData(), page);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                    // The list's loading state ends on success, rejection and exception alike.
                    mRootView.endLoadList();
                }, e -> {
                    mRootView.showMessage("网络请求失败");
                    mRootView.endLoadList();
                }));
    }

    public void delayConsultEndTime(int consultId, int minutes) {
        // The consultation id and the minutes go to the model as given, and on success the view is
        // only told that it worked.
        addDispose(mModel.delayConsultEndTime(consultId, minutes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        mRootView.onDelaySuccess();
                    } else {
                        mRootView.showMessage(resp.getMsg());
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
                        // A rejected start gives the view the server's code along with its
                        // message, instead of taking the plain message path.
                        mRootView.startServiceFail(resp.getCode(), resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }

    /**
     * Reports the training video as watched, reloads the doctor's status (the punishment is gone)
     * and starts the service the doctor asked for.
     */
    public void watchVideoComplete() {
        addDispose(mModel.watchDoctorVideo()
                .flatMap(resp -> resp.isSuccess() ? mModel.getDoctorStatus() : Observable.error(new IllegalStateException(resp.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        DoctorHelper.getInstance().saveDoctorStatus(resp.getData());
                        Bus.post(resp.getData(), "refresh_doctor_status");
                        // This is a separate request, and it reports through startServiceSuccess
                        // or startServiceFail.
                        startService();
                    } else {
                        // A rejected status answer shows its message and does not start the
                        // service.
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage(e instanceof IllegalStateException ? e.getMessage() : "网络请求失败")));
    }
}
