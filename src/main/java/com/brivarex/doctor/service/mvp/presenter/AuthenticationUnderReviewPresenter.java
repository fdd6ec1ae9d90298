/*
 * Presenter for the audit-under-review screen. It passes null as the model to the base presenter,
 * so mModel stays null and only the view is held.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import javax.inject.Inject;

/**
 * The screen loads nothing: no model.
 */
@ActivityScope
public class AuthenticationUnderReviewPresenter extends BasePresenter<IModel, AuthenticationUnderReviewContract.View> {

    /**
     * The injector supplies only the view, since no model is built here.
     */
    @Inject
    public AuthenticationUnderReviewPresenter(AuthenticationUnderReviewContract.View rootView) {
        super(null, rootView);
    }
}
