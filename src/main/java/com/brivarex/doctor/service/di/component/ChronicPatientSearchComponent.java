/*
 * Activity-scoped Dagger graph for ChronicPatientSearchActivity that binds its view as
 * ChronicPatientContract.View, the same contract that ChronicPatientsComponent binds for its
 * fragment.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.ChronicPatientContract;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ChronicPatientSearchComponent {
    void inject(ChronicPatientSearchActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This binding and appComponent are both required before build(), or the generated builder
         * throws IllegalStateException.
         */
        @BindsInstance
        Builder view(ChronicPatientContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChronicPatientSearchComponent build();
    }
}
