// Stand-in for MVPArms' AppComponent: the provisions this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import okhttp3.OkHttpClient;

public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    OkHttpClient okHttpClient();

    Gson gson();
}
