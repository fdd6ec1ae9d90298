/*
 * Presenter for the failed-audit screen. It passes null as the model to the base presenter, so
 * mModel stays null and only the view is held.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import javax.inject.Inject;

/**
 * The screen loads nothing: no model.
 */
@ActivityScope
public class AuthenticationFailedPresenter extends BasePresenter<IModel, AuthenticationFailedContract.View> {

    /**
     * The injector supplies only the view, since no model is built.
     */
    @Inject
    public AuthenticationFailedPresenter(AuthenticationFailedContract.View rootView) {
        super(null, rootView);
    }
}
