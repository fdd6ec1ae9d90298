/*
 * Fragment-scoped Dagger graph for YBInServiceFragment that draws shared objects from AppComponent
 * and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.ui.service.YBInServiceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface YBInServiceComponent {
    void inject(YBInServiceFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as YBInServiceContract.View, and build() throws IllegalStateException
         * if this or appComponent was not called.
         */
        @BindsInstance
        Builder view(YBInServiceContract.View view);

        Builder appComponent(AppComponent appComponent);

        YBInServiceComponent build();
    }
}
