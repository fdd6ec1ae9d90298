/*
 * Hooks into every HTTP exchange of the app's OkHttp client, both before each request is sent and
 * after each response arrives. Before a request it finds the target host, resolving the
 * Domain-Name header through RetrofitUrlManager when present, and adds bearer-token and device
 * headers only for the app domain. After a response it checks the host again and logs the user out
 * on the main thread when a front or user-server body carries code 8 or an app-domain response has
 * status 401. These response checks run asynchronously, so the response is returned unchanged
 * before any logout happens.
 */
package com.brivarex.doctor.service.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.BuildConfig;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.api.net.CheckTokeResponse;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private final static String TAG = "GlobalHttpHandlerImpl";

    /**
     * Used only to show the toast after a forced logout.
     */
    private Context mContext;

    public GlobalHttpHandlerImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        HttpUrl url = response.request().url();
        String host = url.host();

        // 后台返回 code 8 时强制登出
        if ((Api.HTTP_JBT_FRONT.contains(host) || Api.HTTP_JBT_USER_SERVER.contains(host))
                && !TextUtils.isEmpty(httpResult)) {
            // Parsing runs on the io scheduler and the logout on the main thread; a body that
            // fails to parse, or parses to null, ends in the error callback, which only logs.
            Observable.just(httpResult)
                    .filter(s -> !TextUtils.isEmpty(s))
                    .map(s -> JsonUtils.fromJson(s, CheckTokeResponse.class))
                    .filter(res -> res.getCode() == 8)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        Timber.d("name########33" + Thread.currentThread().getName());
                        ActivityUtils.logout();
                        ArmsUtils.makeText(mContext, res.getMsg());
                    }, e -> Timber.d(e.getMessage()));
        } else if (Api.APP_DOMAIN.contains(host)) {
            // Only status 401 passes the filter; any other status completes without effect.
            Observable.just(response.code())
                    .filter(code -> code == 401)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        ActivityUtils.logout();
                        ArmsUtils.makeText(mContext, "登录过期，请重新登录");
                    }, e -> Timber.d(e.getMessage()));
        }
        //这里可以先客户端一步拿到每一次 Http 请求的结果, 可以解析成 json, 做一些操作, 比如 Token 超时重新获取
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        Timber.i("onHttpRequestBefore: ");
        String host = request.url().host();

        // Requests routed through RetrofitUrlManager carry a Domain-Name header naming a
        // registered base URL; taking the host from that URL makes the token decision follow the
        // real destination, and an unknown name keeps the request's own host.
        String domainName = request.header("Domain-Name");
        if (!TextUtils.isEmpty(domainName)) {
            HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain(domainName);
            if (httpUrl != null) {
                host = httpUrl.host();
            }
        }

        String tokenId = UserHelper.getInstance().getTokenId();
        String tokenPrefix = "bearer";
        // Example: token "abc" becomes Authorization "bearer abc"; with no token the header is
        // still added, with an empty value.
        if (Api.APP_DOMAIN.contains(host)) {
            if (TextUtils.isEmpty(tokenId)) {
                tokenId = "";
            } else {
                tokenId = String.format("%s %s", tokenPrefix, tokenId);
            }

            // addHeader appends rather than replaces, so a header already on the request gets a
            // second value. version_code and version_num both carry VERSION_CODE, 64 in this
            // build.
            return request.newBuilder()
                    .addHeader("Authorization", tokenId)
                    .addHeader("dev_plat", "ANDROID")
                    .addHeader("dev_ver", Build.VERSION.RELEASE)
                    .addHeader("dev_model", Build.MODEL)
                    .addHeader("source_type", Constants.SOURCE_TYPE)
                    .addHeader("version_code", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("version_num", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("platform", "Android").build();
        } else {
            // Requests to other hosts pass through without auth or device headers.
            return request;
        }
    }
}
