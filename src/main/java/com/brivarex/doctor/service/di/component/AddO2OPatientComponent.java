/*
 * Activity-scoped Dagger graph that fills the @Inject fields of AddO2OPatientActivity, drawing
 * shared objects from AppComponent and the screen's view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AddO2OPatientComponent {
    void inject(AddO2OPatientActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is bound as AddO2OPatientContract.View, and build() fails if this or
         * appComponent was never called.
         */
        @BindsInstance
        Builder view(AddO2OPatientContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddO2OPatientComponent build();
    }
}
