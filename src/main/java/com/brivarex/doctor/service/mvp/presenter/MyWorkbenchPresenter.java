/*
 * Presenter for the workbench screen. It makes no requests of its own and only passes the injected
 * model and view to BasePresenter.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.brivarex.doctor.service.mvp.model.MyWorkbenchModel;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class MyWorkbenchPresenter extends BasePresenter<MyWorkbenchContract.Model, MyWorkbenchContract.View> {

    @Inject
    public MyWorkbenchPresenter(MyWorkbenchModel model, MyWorkbenchContract.View rootView) {
        super(model, rootView);
    }
}
