/*
 * Activity-scoped Dagger graph for MyMessagesActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.MyMessagesModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyMessagesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MyMessagesModule.class, dependencies = AppComponent.class)
public interface MyMessagesComponent {
    /**
     * The generated builder needs a MyMessagesModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(MyMessagesActivity activity);
}
