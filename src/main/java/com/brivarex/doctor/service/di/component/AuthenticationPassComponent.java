/*
 * Activity-scoped Dagger graph for AuthenticationPassActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.AuthenticationPassModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationPassActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AuthenticationPassModule.class, dependencies = AppComponent.class)
public interface AuthenticationPassComponent {
    /**
     * Its generated builder needs an AuthenticationPassModule instance, because that module's
     * constructor takes the view.
     */
    void inject(AuthenticationPassActivity activity);
}
