/*
 * Activity-scoped Dagger graph for PromptAuthenticationActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.PromptAuthenticationModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PromptAuthenticationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = PromptAuthenticationModule.class, dependencies = AppComponent.class)
public interface PromptAuthenticationComponent {
    /**
     * The generated builder must receive a PromptAuthenticationModule instance, because that
     * module has no no-argument constructor.
     */
    void inject(PromptAuthenticationActivity activity);
}
