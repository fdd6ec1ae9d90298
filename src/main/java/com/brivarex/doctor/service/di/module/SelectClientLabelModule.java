/*
 * Binds the SelectClientLabelContract.View passed to the constructor into the Dagger graph so
 * presenters can receive it.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectClientLabelModule {
    private final SelectClientLabelContract.View view;

    public SelectClientLabelModule(SelectClientLabelContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope requires a component of the same scope, and that component reuses the one
     * provided view.
     */
    @ActivityScope
    @Provides
    SelectClientLabelContract.View provideView() {
        return view;
    }
}
