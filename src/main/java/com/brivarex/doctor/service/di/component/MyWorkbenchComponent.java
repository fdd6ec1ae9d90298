/*
 * Activity-scoped Dagger graph for MyWorkbenchActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.MyWorkbenchModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyWorkbenchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyWorkbenchModule.class, dependencies = AppComponent.class)
public interface MyWorkbenchComponent {
    /**
     * The generated builder needs a MyWorkbenchModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(MyWorkbenchActivity activity);
}
