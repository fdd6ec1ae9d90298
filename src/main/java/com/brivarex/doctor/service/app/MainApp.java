/*
 * The Application builds the network stack once, in onCreate, and hands it out through an
 * AppComponent. It registers the three named domains of Api with RetrofitUrlManager and builds one
 * OkHttpClient carrying that manager's interceptor and the global HTTP hook. The same client backs
 * the Retrofit instance, wrapped in the repository manager, and the push ServerConnection. The
 * static instance and getServerConnection give other code access to these objects.
 */
package com.brivarex.doctor.service.app;

import android.app.Application;

import androidx.annotation.NonNull;

import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.ws.ServerConnection;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: builds the app-level component (HTTP client with the global HTTP hook, Retrofit
 * and the domains of Api). The system property "api.host", when set, points the base URL and every
 * domain at that one server.
 */
public class MainApp extends Application implements App {
    /**
     * Set at the start of onCreate; null before the application is created.
     */
    private static MainApp instance;

    /**
     * One handler for the whole process, created when the class loads.
     */
    private static final RxErrorHandler mainErrorHandler = new RxErrorHandler();

    private AppComponent mAppComponent;
    private ServerConnection mServerConnection;

    /** Where the errors of the permission requests go. */
    public static RxErrorHandler getMainErrorHandler() {
        return mainErrorHandler;
    }

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String host = System.getProperty("api.host");
        RetrofitUrlManager urlManager = RetrofitUrlManager.getInstance();
        // Each domain is stored under its name, which requests use to pick their server.
        urlManager.putDomain(Api.JBT_CORE_DOMAIN_NAME, host != null ? host : Api.JBT_CORE_DOMAIN);
        urlManager.putDomain(Api.FACADE_DOCTOR_DOMAIN_NAME, host != null ? host : Api.FACADE_DOCTOR_DOMAIN);
        urlManager.putDomain(Api.JBT_FRONT_DOMAIN_NAME, host != null ? host : Api.HTTP_JBT_FRONT);
        // with() adds the URL manager's interceptor to the builder, so the domain switching
        // applies to every call made with this client.
        OkHttpClient client = urlManager.with(new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(new GlobalHttpHandlerImpl(this)))).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host != null ? host : Api.APP_DOMAIN)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The socket shares the HTTP client, and with it the same interceptors.
        mServerConnection = new ServerConnection(client, host != null ? host + "ws" : Api.WS_URL);
        IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        // The component returns the same repository manager and client on every call.
        mAppComponent = new AppComponent() {
            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public OkHttpClient okHttpClient() {
                return client;
            }
        };
    }

    /** The push connection; the home opens it, logout closes it. */
    public ServerConnection getServerConnection() {
        return mServerConnection;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
