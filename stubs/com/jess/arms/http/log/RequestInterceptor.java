// Stand-in for MVPArms' RequestInterceptor: hands each request and response to the GlobalHttpHandler.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes each call through the handler but logs nothing, unlike the library's interceptor, which
 * also prints requests and responses.
 */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = mHandler.onHttpRequestBefore(chain, chain.request());
        Response response = chain.proceed(request);
        String text = response.body() == null ? "" : response.peekBody(Long.MAX_VALUE).string();
        return mHandler.onHttpResultResponse(text, chain, response);
    }
}
