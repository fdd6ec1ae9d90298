/*
 * Activity-scoped Dagger graph for RpDrugSelectActivity that draws shared objects from
 * AppComponent and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface RpDrugSelectComponent {
    void inject(RpDrugSelectActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as RpDrugSelectContract.View. A null argument throws
         * NullPointerException, and both setters are required before build().
         */
        @BindsInstance
        Builder view(RpDrugSelectContract.View view);

        Builder appComponent(AppComponent appComponent);

        RpDrugSelectComponent build();
    }
}
