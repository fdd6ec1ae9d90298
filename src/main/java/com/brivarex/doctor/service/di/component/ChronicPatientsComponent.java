/*
 * Fragment-scoped Dagger graph for ChronicPatientsFragment that draws shared objects from
 * AppComponent and takes the fragment's view through its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.ChronicPatientContract;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ChronicPatientsComponent {
    void inject(ChronicPatientsFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as ChronicPatientContract.View, and build() throws
         * IllegalStateException if it was never set.
         */
        @BindsInstance
        Builder view(ChronicPatientContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChronicPatientsComponent build();
    }
}
