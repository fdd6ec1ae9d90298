/*
 * Activity-scoped Dagger graph for QuickReplyActivity that draws shared objects from AppComponent
 * and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface QuickReplyComponent {
    void inject(QuickReplyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as QuickReplyContract.View, and build() throws IllegalStateException
         * if this or appComponent was never called.
         */
        @BindsInstance
        Builder view(QuickReplyContract.View view);

        Builder appComponent(AppComponent appComponent);

        QuickReplyComponent build();
    }
}
