/*
 * Makes the QnAPriceContract.View given to the constructor available to Dagger for injection.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class QnAPriceModule {
    private final QnAPriceContract.View view;

    public QnAPriceModule(QnAPriceContract.View view) {
        this.view = view;
    }

    /**
     * Because of ActivityScope, this binding is valid only in a component with that scope and is
     * created once per component.
     */
    @ActivityScope
    @Provides
    QnAPriceContract.View provideView() {
        return view;
    }
}
