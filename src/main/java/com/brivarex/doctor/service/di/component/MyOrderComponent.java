/*
 * Activity-scoped Dagger graph for MyOrderActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.MyOrderModule;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyOrderModule.class, dependencies = AppComponent.class)
public interface MyOrderComponent {
    /**
     * The generated builder needs a MyOrderModule instance, because that module has no no-argument
     * constructor.
     */
    void inject(MyOrderActivity activity);
}
