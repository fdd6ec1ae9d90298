/*
 * Hands the MyMessagesContract.View given at construction to Dagger. provideView has no scope, yet
 * each call still returns the one stored instance.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyMessagesModule {
    private final MyMessagesContract.View view;

    public MyMessagesModule(MyMessagesContract.View view) {
        this.view = view;
    }

    @Provides
    MyMessagesContract.View provideView() {
        return view;
    }
}
