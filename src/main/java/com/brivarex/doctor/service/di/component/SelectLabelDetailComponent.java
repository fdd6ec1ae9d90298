/*
 * Activity-scoped Dagger graph for SelectLabelDetailActivity that draws shared objects from
 * AppComponent and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SelectLabelDetailComponent {
    void inject(SelectLabelDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as SelectLabelDetailContract.View. Leaving this or appComponent unset
         * makes build() throw IllegalStateException, and a null view throws NullPointerException.
         */
        @BindsInstance
        Builder view(SelectLabelDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelectLabelDetailComponent build();
    }
}
