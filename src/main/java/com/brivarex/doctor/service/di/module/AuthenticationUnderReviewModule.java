/*
 * Dagger module that holds the view given at construction and hands that same instance out as
 * AuthenticationUnderReviewContract.View.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationUnderReviewModule {
    private final AuthenticationUnderReviewContract.View view;

    public AuthenticationUnderReviewModule(AuthenticationUnderReviewContract.View view) {
        this.view = view;
    }

    /**
     * The binding is unscoped, but it returns the same stored object on every call.
     */
    @Provides
    AuthenticationUnderReviewContract.View provideView() {
        return view;
    }
}
