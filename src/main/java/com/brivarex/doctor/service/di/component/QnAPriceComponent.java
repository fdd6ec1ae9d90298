/*
 * Activity-scoped Dagger graph for QnAPriceActivity that draws shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.QnAPriceModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.QnAPriceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = QnAPriceModule.class, dependencies = AppComponent.class)
public interface QnAPriceComponent {
    /**
     * The generated builder needs a QnAPriceModule instance, because that module has no
     * no-argument constructor.
     */
    void inject(QnAPriceActivity activity);
}
