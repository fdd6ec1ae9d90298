/*
 * Activity-scoped Dagger graph for ChooseCityActivity that uses AppComponent's provisions and a
 * view bound through its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.ui.choosecity.ChooseCityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ChooseCityComponent {
    void inject(ChooseCityActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as ChooseCityContract.View, and passing null here throws
         * NullPointerException. Leaving it unset makes build() throw IllegalStateException.
         */
        @BindsInstance
        Builder view(ChooseCityContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChooseCityComponent build();
    }
}
