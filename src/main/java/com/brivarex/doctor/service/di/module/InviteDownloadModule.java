/*
 * Dagger module that holds the view given at construction and provides it as
 * InviteDownloadContract.View.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteDownloadModule {
    private final InviteDownloadContract.View view;

    public InviteDownloadModule(InviteDownloadContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InviteDownloadContract.View provideView() {
        return view;
    }
}
