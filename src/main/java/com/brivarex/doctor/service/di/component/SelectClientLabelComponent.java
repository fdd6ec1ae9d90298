/*
 * Activity-scoped Dagger graph that injects ClientLabelActivity, drawing shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.SelectClientLabelModule;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SelectClientLabelModule.class, dependencies = AppComponent.class)
public interface SelectClientLabelComponent {
    /**
     * The generated builder needs a SelectClientLabelModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(ClientLabelActivity activity);
}
