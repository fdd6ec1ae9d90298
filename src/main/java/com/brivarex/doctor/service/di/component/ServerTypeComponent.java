/*
 * Activity-scoped Dagger graph for ServerTypeActivity that draws shared objects from AppComponent
 * and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ServerTypeComponent {
    void inject(ServerTypeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as ServerTypeContract.View, and build() throws IllegalStateException
         * if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(ServerTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServerTypeComponent build();
    }
}
