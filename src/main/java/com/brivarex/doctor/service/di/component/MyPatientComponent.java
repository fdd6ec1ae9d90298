/*
 * Activity-scoped Dagger graph for MyPatientActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.MyPatientModule;
import com.brivarex.doctor.service.mvp.ui.contact.activity.MyPatientActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyPatientModule.class, dependencies = AppComponent.class)
public interface MyPatientComponent {
    /**
     * The generated builder needs a MyPatientModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(MyPatientActivity activity);
}
