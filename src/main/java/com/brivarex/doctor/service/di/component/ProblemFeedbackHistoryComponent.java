/*
 * Activity-scoped Dagger graph for ProblemFeedbackHistoryActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.ProblemFeedbackHistoryModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ProblemFeedbackHistoryModule.class, dependencies = AppComponent.class)
public interface ProblemFeedbackHistoryComponent {
    /**
     * The generated builder must receive a ProblemFeedbackHistoryModule instance, because that
     * module has no no-argument constructor.
     */
    void inject(ProblemFeedbackHistoryActivity activity);
}
