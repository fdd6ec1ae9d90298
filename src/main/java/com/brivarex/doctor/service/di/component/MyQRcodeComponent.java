/*
 * Activity-scoped Dagger graph for MyQRcodeActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.MyQRcodeModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyQRcodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyQRcodeModule.class, dependencies = AppComponent.class)
public interface MyQRcodeComponent {
    /**
     * The generated builder needs a MyQRcodeModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(MyQRcodeActivity activity);
}
