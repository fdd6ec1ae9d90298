/*
 * Feeds the MyPatientContract.View supplied by whoever builds this module into the Dagger graph.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MyPatientModule {
    private final MyPatientContract.View view;

    public MyPatientModule(MyPatientContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope ties this binding to a component with the same scope, and that component
     * caches the returned view.
     */
    @ActivityScope
    @Provides
    MyPatientContract.View provideView() {
        return view;
    }
}
