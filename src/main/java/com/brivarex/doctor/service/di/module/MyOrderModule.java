/*
 * Binds MyOrderContract.View into the Dagger graph from the instance passed to the constructor.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MyOrderModule {
    private final MyOrderContract.View view;

    public MyOrderModule(MyOrderContract.View view) {
        this.view = view;
    }

    /**
     * Dagger compiles a scoped binding only into a component that carries ActivityScope, and that
     * component keeps one result.
     */
    @ActivityScope
    @Provides
    MyOrderContract.View provideView() {
        return view;
    }
}
