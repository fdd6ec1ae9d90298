/*
 * Activity-scoped Dagger graph for AuthenticationFailedActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.AuthenticationFailedModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationFailedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AuthenticationFailedModule.class, dependencies = AppComponent.class)
public interface AuthenticationFailedComponent {
    /**
     * Its generated builder needs an AuthenticationFailedModule instance, because that module's
     * constructor takes the view.
     */
    void inject(AuthenticationFailedActivity activity);
}
