/*
 * Activity-scoped Dagger graph for MedGuideMedicineDetailActivity that uses AppComponent's
 * provisions and a view passed to its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideMedicineDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MedGuideMedicineDetailComponent {
    void inject(MedGuideMedicineDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given view becomes the MedGuideMedicineDetailContract.View binding, and build()
         * throws IllegalStateException if it or appComponent was never set.
         */
        @BindsInstance
        Builder view(MedGuideMedicineDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        MedGuideMedicineDetailComponent build();
    }
}
