/*
 * Puts the ProblemFeedbackHistoryContract.View passed in at construction into the Dagger graph
 * without a scope.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ProblemFeedbackHistoryModule {
    /**
     * The only state in this module: final, and fixed for the module's lifetime.
     */
    private final ProblemFeedbackHistoryContract.View view;

    public ProblemFeedbackHistoryModule(ProblemFeedbackHistoryContract.View view) {
        this.view = view;
    }

    @Provides
    ProblemFeedbackHistoryContract.View provideView() {
        return view;
    }
}
