/*
 * Activity-scoped Dagger graph for MedGuideAddMedicineActivity that draws shared objects from
 * AppComponent and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideAddMedicineActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MedGuideAddMedicineComponent {
    void inject(MedGuideAddMedicineActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as MedGuideAddMedicineContract.View. Both setters are required, and a
         * null view throws NullPointerException.
         */
        @BindsInstance
        Builder view(MedGuideAddMedicineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MedGuideAddMedicineComponent build();
    }
}
