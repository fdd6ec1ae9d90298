// Stand-in for RetrofitUrlManager: moves a request with a Domain-Name header to that domain's base URL.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return mDomains.get(domainName);
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = fetchDomain(name);
        if (domain != null) {
            // Only scheme, host and port are taken, so a path in the domain URL is lost; the
            // library's parser also prepends that path.
            builder.url(request.url().newBuilder()
                    .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build());
        }
        return builder.build();
    }
}
