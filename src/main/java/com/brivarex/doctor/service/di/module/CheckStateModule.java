/*
 * Dagger module that holds a view given at construction and provides it as
 * CheckStateContract.View.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.CheckStateContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckStateModule {
    private final CheckStateContract.View view;

    public CheckStateModule(CheckStateContract.View view) {
        this.view = view;
    }

    /**
     * The binding is unscoped, but it returns the same stored object on every call.
     */
    @Provides
    CheckStateContract.View provideView() {
        return view;
    }
}
