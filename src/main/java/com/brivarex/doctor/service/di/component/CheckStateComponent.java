/*
 * Activity-scoped Dagger graph for CheckStateActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.CheckStateModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CheckStateModule.class, dependencies = AppComponent.class)
public interface CheckStateComponent {
    /**
     * The CheckStateModule must be handed to the generated builder, because it has no no-argument
     * constructor.
     */
    void inject(CheckStateActivity activity);
}
