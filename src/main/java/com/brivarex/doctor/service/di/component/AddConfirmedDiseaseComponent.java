/*
 * Dagger component of the add-confirmed-disease dialog, limited to fragment scope. Its builder
 * binds the fragment as the contract's View and depends on the AppComponent for shared objects.
 * inject fills the fragment's @Inject fields, such as its presenter. Dagger's generated build()
 * fails when the app component is missing.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.AddConfirmedDiseaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface AddConfirmedDiseaseComponent {
    void inject(AddConfirmedDiseaseFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddConfirmedDiseaseContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddConfirmedDiseaseComponent build();
    }
}
