/*
 * Dagger module that holds a view given at construction and provides it as
 * EditProfileContract.View.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.EditProfileContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EditProfileModule {
    private final EditProfileContract.View view;

    public EditProfileModule(EditProfileContract.View view) {
        this.view = view;
    }

    /**
     * The binding is unscoped, but it returns the same stored object on every call.
     */
    @Provides
    EditProfileContract.View provideView() {
        return view;
    }
}
