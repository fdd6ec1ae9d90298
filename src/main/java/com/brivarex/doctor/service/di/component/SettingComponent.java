/*
 * Activity-scoped Dagger graph for SettingActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.SettingModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    /**
     * The generated builder needs a SettingModule instance, because that module has no no-argument
     * constructor.
     */
    void inject(SettingActivity activity);
}
