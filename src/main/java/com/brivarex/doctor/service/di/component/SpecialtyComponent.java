/*
 * Activity-scoped Dagger graph for SpecialtyActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.SpecialtyModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SpecialtyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SpecialtyModule.class, dependencies = AppComponent.class)
public interface SpecialtyComponent {
    /**
     * The generated builder needs a SpecialtyModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(SpecialtyActivity activity);
}
