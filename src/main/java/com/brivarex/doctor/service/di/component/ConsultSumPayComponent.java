/*
 * Fragment-scoped Dagger graph for ConsultSumPayFragment that takes shared objects from
 * AppComponent and the fragment's view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ConsultSumPayComponent {
    void inject(ConsultSumPayFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as ConsultSumPayContract.View, and both builder setters must run
         * before build().
         */
        @BindsInstance
        Builder view(ConsultSumPayContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConsultSumPayComponent build();
    }
}
