// Stand-in for MVPArms' RepositoryManager: Retrofit services, cached per class.
package com.jess.arms.integration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * Services are kept in a map that never evicts, unlike the library's size-limited cache.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        return service.cast(mServices.computeIfAbsent(service, mRetrofit::create));
    }
}
