/*
 * Provides the SettingContract.View passed to the constructor to Dagger as an unscoped binding.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SettingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    private final SettingContract.View view;

    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @Provides
    SettingContract.View provideView() {
        return view;
    }
}
