/*
 * Dagger component of the add-Chinese-medicine screen, limited to activity scope. Its builder
 * takes the screen as the contract's EditView instance and the AppComponent whose objects it uses.
 * inject then fills the screen's @Inject fields. Dagger's generated build() fails if the app
 * component was not given.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.ui.common.activity.AddChineseMedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AddChineseMedComponent {
    void inject(AddChineseMedActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommonChinesePrescriptionContract.EditView view);

        Builder appComponent(AppComponent appComponent);

        AddChineseMedComponent build();
    }
}
