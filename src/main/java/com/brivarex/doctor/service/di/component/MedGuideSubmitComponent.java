/*
 * Activity-scoped Dagger graph for MedGuideSubmitActivity that draws shared objects from
 * AppComponent and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideSubmitActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MedGuideSubmitComponent {
    void inject(MedGuideSubmitActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as MedGuideSubmitContract.View. A null argument throws
         * NullPointerException, and a missing one makes build() fail.
         */
        @BindsInstance
        Builder view(MedGuideSubmitContract.View view);

        Builder appComponent(AppComponent appComponent);

        MedGuideSubmitComponent build();
    }
}
