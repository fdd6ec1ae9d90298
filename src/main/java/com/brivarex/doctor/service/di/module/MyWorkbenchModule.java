/*
 * Makes the MyWorkbenchContract.View given to the constructor injectable through Dagger.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWorkbenchModule {
    private final MyWorkbenchContract.View view;

    public MyWorkbenchModule(MyWorkbenchContract.View view) {
        this.view = view;
    }

    /**
     * The ActivityScope annotation requires a matching component scope and caches the view within
     * that component.
     */
    @ActivityScope
    @Provides
    MyWorkbenchContract.View provideView() {
        return view;
    }
}
