/*
 * Fragment-scoped Dagger graph for YBOrderPoolFragment that draws shared objects from AppComponent
 * and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.ui.orderpool.YBOrderPoolFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface YBOrderPoolComponent {
    void inject(YBOrderPoolFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as YBOrderPoolContract.View. A null argument throws
         * NullPointerException, and both setters are required before build().
         */
        @BindsInstance
        Builder view(YBOrderPoolContract.View view);

        Builder appComponent(AppComponent appComponent);

        YBOrderPoolComponent build();
    }
}
