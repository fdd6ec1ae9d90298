/*
 * Fragment-scoped Dagger graph for PendingReplyFragment that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.PendingReplyModule;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.PendingReplyFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = PendingReplyModule.class, dependencies = AppComponent.class)
public interface PendingReplyComponent {
    /**
     * The generated builder requires a PendingReplyModule instance in addition to the
     * AppComponent.
     */
    void inject(PendingReplyFragment fragment);
}
