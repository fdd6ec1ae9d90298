/*
 * Fragment-scoped Dagger graph for OrderPoolFragment that draws shared objects from AppComponent
 * and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface OrderPoolComponent {
    void inject(OrderPoolFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as OrderPoolContract.View. A null view throws NullPointerException,
         * and an unset one makes build() fail.
         */
        @BindsInstance
        Builder view(OrderPoolContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderPoolComponent build();
    }
}
