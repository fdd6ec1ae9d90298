/*
 * Presenter for a screen that only prompts for authentication and makes no requests, so it is
 * built from the view alone.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import javax.inject.Inject;

/**
 * The screen loads nothing: no model.
 */
@ActivityScope
public class PromptAuthenticationPresenter extends BasePresenter<IModel, PromptAuthenticationContract.View> {

    @Inject
    public PromptAuthenticationPresenter(PromptAuthenticationContract.View rootView) {
        // mModel stays null, so no method added here may call through it.
        super(null, rootView);
    }
}
