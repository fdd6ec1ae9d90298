/*
 * Activity-scoped Dagger graph for ConsultHistoryActivity that draws shared objects from
 * AppComponent and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ConsultHistoryComponent {
    void inject(ConsultHistoryActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as ConsultHistoryContract.View. build() throws IllegalStateException
         * if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(ConsultHistoryContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConsultHistoryComponent build();
    }
}
