/*
 * Activity-scoped Dagger graph for HistoryPrescriptionActivity that combines AppComponent's
 * provisions with a view bound through its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface HistoryPrescriptionComponent {
    void inject(HistoryPrescriptionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given view is bound as HistoryPrescriptionContract.View. A null argument throws
         * NullPointerException, and an unset one makes build() fail.
         */
        @BindsInstance
        Builder view(HistoryPrescriptionContract.View view);

        Builder appComponent(AppComponent appComponent);

        HistoryPrescriptionComponent build();
    }
}
