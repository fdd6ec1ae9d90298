/*
 * Dagger module that holds the view given at construction and hands that same instance out as
 * AuthenticationPassContract.View.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationPassModule {
    private final AuthenticationPassContract.View view;

    public AuthenticationPassModule(AuthenticationPassContract.View view) {
        this.view = view;
    }

    /**
     * The binding is unscoped, but it returns the same stored object on every call.
     */
    @Provides
    AuthenticationPassContract.View provideView() {
        return view;
    }
}
