/*
 * Fragment-scoped Dagger graph for FinishedOrderFragment that draws shared objects from
 * AppComponent and takes the view through its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract;
import com.brivarex.doctor.service.mvp.ui.home.FinishedOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface FinishedOrderComponent {
    void inject(FinishedOrderFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as FinishedOrderContract.View. Leaving this or appComponent unset
         * makes build() throw IllegalStateException.
         */
        @BindsInstance
        Builder view(FinishedOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        FinishedOrderComponent build();
    }
}
