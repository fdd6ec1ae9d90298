/*
 * Activity-scoped Dagger graph that injects AnnouncementListActivity, combining AppComponent's
 * provisions with the view bound through its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.ui.noticelist.AnnouncementListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface NoticeListComponent {
    void inject(AnnouncementListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as AnnouncementListContract.View, and build() throws
         * IllegalStateException if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(AnnouncementListContract.View view);

        Builder appComponent(AppComponent appComponent);

        NoticeListComponent build();
    }
}
