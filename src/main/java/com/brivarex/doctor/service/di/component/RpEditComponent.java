/*
 * Activity-scoped Dagger graph shared by ConsultRpEditActivity and RpEditActivity, both of which
 * get an RpEditContract.View from the builder and shared objects from AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface RpEditComponent {
    /**
     * Dagger picks the overload from the argument's static type, so each activity must pass itself
     * as its own class.
     */
    void inject(ConsultRpEditActivity activity);

    void inject(RpEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The building activity supplies itself here, so it must implement RpEditContract.View.
         */
        @BindsInstance
        Builder view(RpEditContract.View view);

        Builder appComponent(AppComponent appComponent);

        RpEditComponent build();
    }
}
