/*
 * Exposes the MyQRcodeContract.View passed at construction as a Dagger binding for injection.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MyQRcodeModule {
    private final MyQRcodeContract.View view;

    public MyQRcodeModule(MyQRcodeContract.View view) {
        this.view = view;
    }

    /**
     * Scoped with ActivityScope, so only a component with that scope can install this module, and
     * it holds one instance.
     */
    @ActivityScope
    @Provides
    MyQRcodeContract.View provideView() {
        return view;
    }
}
