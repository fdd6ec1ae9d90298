/*
 * Dagger module that holds the view given at construction and hands that same instance out as
 * AuthenticationFailedContract.View.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationFailedModule {
    private final AuthenticationFailedContract.View view;

    public AuthenticationFailedModule(AuthenticationFailedContract.View view) {
        this.view = view;
    }

    /**
     * The binding is unscoped, but it returns the same stored object on every call.
     */
    @Provides
    AuthenticationFailedContract.View provideView() {
        return view;
    }
}
