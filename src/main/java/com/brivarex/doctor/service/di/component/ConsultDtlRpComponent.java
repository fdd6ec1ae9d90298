/*
 * Activity-scoped Dagger graph shared by three consultation detail activities, all of which get
 * one ConsultDtlRpContract.View binding from the builder and shared objects from AppComponent.
 * Each built instance is normally used to inject only the activity that built it.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ConsultDtlRpComponent {
    /**
     * The overloads are picked by the argument's static type, so each activity class must pass
     * itself as its own type.
     */
    void inject(ConsultDtlRpActivity activity);

    void inject(ConsultationDetailActivity activity);

    void inject(SingleDiseaseConsultDtlActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Whichever activity builds the component supplies itself here as
         * ConsultDtlRpContract.View, so that activity must implement the contract.
         */
        @BindsInstance
        Builder view(ConsultDtlRpContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConsultDtlRpComponent build();
    }
}
