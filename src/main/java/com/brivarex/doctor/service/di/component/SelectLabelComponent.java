/*
 * Activity-scoped Dagger graph for SelectLabelActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.SelectLabelModule;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SelectLabelModule.class, dependencies = AppComponent.class)
public interface SelectLabelComponent {
    /**
     * The generated builder needs a SelectLabelModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(SelectLabelActivity activity);
}
