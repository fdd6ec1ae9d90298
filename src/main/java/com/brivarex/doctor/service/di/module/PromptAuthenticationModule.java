/*
 * Lets Dagger inject the PromptAuthenticationContract.View handed to the constructor. The binding
 * has no scope.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PromptAuthenticationModule {
    private final PromptAuthenticationContract.View view;

    public PromptAuthenticationModule(PromptAuthenticationContract.View view) {
        this.view = view;
    }

    @Provides
    PromptAuthenticationContract.View provideView() {
        return view;
    }
}
