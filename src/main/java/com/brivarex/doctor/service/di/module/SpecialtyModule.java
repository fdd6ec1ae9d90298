/*
 * Feeds the SpecialtyContract.View supplied at construction into the Dagger graph.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialtyModule {
    private final SpecialtyContract.View view;

    public SpecialtyModule(SpecialtyContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope requires a component of the same scope and keeps one instance per component.
     */
    @ActivityScope
    @Provides
    SpecialtyContract.View provideView() {
        return view;
    }
}
