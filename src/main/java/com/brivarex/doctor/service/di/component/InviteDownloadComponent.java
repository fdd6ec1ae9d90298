/*
 * Activity-scoped Dagger graph for InviteDownloadActivity that draws shared objects from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.InviteDownloadModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.InviteDownloadActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = InviteDownloadModule.class, dependencies = AppComponent.class)
public interface InviteDownloadComponent {
    /**
     * An InviteDownloadModule built with the view must reach the generated builder before build().
     */
    void inject(InviteDownloadActivity activity);
}
