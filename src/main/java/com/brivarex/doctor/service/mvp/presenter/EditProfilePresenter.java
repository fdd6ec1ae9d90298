/*
 * Saves the doctor's special skill and introduction as one profile request. The request runs on io
 * and the answer is handled on the main thread; a failed response or an error is shown as a
 * message.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.EditProfileModel;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@ActivityScope
public class EditProfilePresenter extends BasePresenter<EditProfileContract.Model, EditProfileContract.View> {

    @Inject
    public EditProfilePresenter(EditProfileModel model, EditProfileContract.View rootView) {
        super(model, rootView);
    }

    public void saveDoctorInfo(String specialSkill, String intro) {
        // Only these two setters are called on the request; no other profile field is set here.
        EditProfileReq req = new EditProfileReq();
        req.setSpecial_skill(specialSkill);
        req.setDoctor_intro(intro);
        addDispose(mModel.putDoctorProfile(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The view gets back the values it sent, not data from the response, so it
                        // can update the shown profile without reloading it.
                        mRootView.submitSuccess(specialSkill, intro);
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }, e -> mRootView.showMessage("网络请求失败")));
    }
}
