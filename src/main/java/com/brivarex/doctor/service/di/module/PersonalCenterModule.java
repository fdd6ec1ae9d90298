/*
 * Supplies the PersonalCenterContract.View given at construction to any injection point that asks
 * for it.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalCenterModule {
    private final PersonalCenterContract.View view;

    public PersonalCenterModule(PersonalCenterContract.View view) {
        this.view = view;
    }

    /**
     * ActivityScope limits this module to a component with that scope, which returns the same view
     * for every request.
     */
    @ActivityScope
    @Provides
    PersonalCenterContract.View provideView() {
        return view;
    }
}
