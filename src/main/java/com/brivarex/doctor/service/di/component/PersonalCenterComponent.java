/*
 * Activity-scoped Dagger graph for PersonalCenterActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.PersonalCenterModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.PersonalCenterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = PersonalCenterModule.class, dependencies = AppComponent.class)
public interface PersonalCenterComponent {
    /**
     * The generated builder needs a PersonalCenterModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(PersonalCenterActivity activity);
}
