/*
 * Activity-scoped Dagger graph for MyIncomeActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.MyIncomeModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyIncomeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyIncomeModule.class, dependencies = AppComponent.class)
public interface MyIncomeComponent {
    /**
     * The generated builder needs a MyIncomeModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(MyIncomeActivity activity);
}
