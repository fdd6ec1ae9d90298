/*
 * Exposes the SelectLabelContract.View given at construction as an injectable Dagger binding.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectLabelModule {
    private final SelectLabelContract.View view;

    public SelectLabelModule(SelectLabelContract.View view) {
        this.view = view;
    }

    /**
     * Scoped with ActivityScope, so it can only be installed in a matching component, which caches
     * the result.
     */
    @ActivityScope
    @Provides
    SelectLabelContract.View provideView() {
        return view;
    }
}
