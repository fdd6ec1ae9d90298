/*
 * Activity-scoped Dagger graph for AuthenticationUnderReviewActivity that draws shared objects
 * from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.AuthenticationUnderReviewModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationUnderReviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AuthenticationUnderReviewModule.class, dependencies = AppComponent.class)
public interface AuthenticationUnderReviewComponent {
    /**
     * Its generated builder needs both the AppComponent and an AuthenticationUnderReviewModule
     * instance that already holds the view.
     */
    void inject(AuthenticationUnderReviewActivity activity);
}
