/*
 * Publishes the PendingReplyContract.View passed to the constructor as an unscoped Dagger binding.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PendingReplyModule {
    private final PendingReplyContract.View view;

    public PendingReplyModule(PendingReplyContract.View view) {
        this.view = view;
    }

    /**
     * Dagger matches this provider by its return type, not its method name, so the name being
     * unlike the other modules changes nothing.
     */
    @Provides
    PendingReplyContract.View providePendingReplyView() {
        return view;
    }
}
