/*
 * Activity-scoped Dagger graph for EditProfileActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.EditProfileModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.EditProfileActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = EditProfileModule.class, dependencies = AppComponent.class)
public interface EditProfileComponent {
    /**
     * The generated builder must receive an EditProfileModule, because its constructor requires
     * the view.
     */
    void inject(EditProfileActivity activity);
}
