/*
 * Activity-scoped Dagger graph for SignatureActivity that draws shared objects from AppComponent
 * and the view from its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.ui.signature.activity.SignatureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SignatureComponent {
    void inject(SignatureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as SignatureContract.View. A null argument throws
         * NullPointerException, and an unset one makes build() fail.
         */
        @BindsInstance
        Builder view(SignatureContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignatureComponent build();
    }
}
