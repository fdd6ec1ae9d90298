// Stand-in for MVPArms' AppComponent: the provisions this app calls.
package com.jess.arms.di.component;

import com.jess.arms.integration.IRepositoryManager;

import okhttp3.OkHttpClient;

public interface AppComponent {
    IRepositoryManager repositoryManager();

    OkHttpClient okHttpClient();
}
