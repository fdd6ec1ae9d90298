/*
 * Presenter for the personal center screen. It makes no requests and only passes the injected
 * model and view to BasePresenter.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;
import com.brivarex.doctor.service.mvp.model.PersonalCenterModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.Model, PersonalCenterContract.View> {

    @Inject
    public PersonalCenterPresenter(PersonalCenterModel model, PersonalCenterContract.View rootView) {
        super(model, rootView);
    }
}
