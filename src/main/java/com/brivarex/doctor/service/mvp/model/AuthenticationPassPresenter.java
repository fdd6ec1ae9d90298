/*
 * Presenter for a screen with no data to load: it hands BasePresenter a null model, so only the
 * view is held.
 */
package com.brivarex.doctor.service.mvp.model;

import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import javax.inject.Inject;

/**
 * The screen loads nothing: no model.
 */
@ActivityScope
public class AuthenticationPassPresenter extends BasePresenter<IModel, AuthenticationPassContract.View> {

    /**
     * Code added to this presenter must not touch the model, which is null.
     */
    @Inject
    public AuthenticationPassPresenter(AuthenticationPassContract.View rootView) {
        super(null, rootView);
    }
}
