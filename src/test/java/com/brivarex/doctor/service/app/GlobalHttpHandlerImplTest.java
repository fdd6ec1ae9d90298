/*
 * Checks what the app's HTTP client adds to requests and how it reacts to answers, without a
 * network. Each call copies the app's OkHttpClient and appends an interceptor that records the
 * request as the app's interceptors left it and returns a canned response. The tests then read
 * headers, the stored token, toasts and started activities. The session is the "user" preferences
 * file, which the tests write the token into directly.
 */
package com.brivarex.doctor.service.app;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls go through the app's own HTTP client; the last interceptor stands for the remote host.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalHttpHandlerImplTest {
    private static final String GATEWAY = "https://gate.doctor-app.example/gateway/facade-temporary/api/doctors";

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * The one-slot array lets the lambda hand the recorded request back out. The interceptor is
     * added last, so it runs after the app's application interceptors and sees the headers they
     * set.
     */
    private Request call(String url, int code, String body) throws IOException {
        Request[] sent = new Request[1];
        OkHttpClient client = MainApp.getInstance().getAppComponent().okHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(code).message("")
                            .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
                }).build();
        // Closing releases the canned body; by then the response has already passed back through
        // the app's interceptors.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        return sent[0];
    }

    private SharedPreferences session() {
        return MainApp.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Test
    public void gatewayRequestsCarryTokenAndDeviceHeaders() throws IOException {
        session().edit().putString("token_id", "abc").commit();
        Request sent = call(GATEWAY, 200, "{}");
        assertEquals("bearer abc", sent.header("Authorization"));
        assertEquals("ANDROID", sent.header("dev_plat"));
        assertEquals("4", sent.header("source_type"));
        assertEquals("64", sent.header("version_code"));

        // A host outside the gateway gets no Authorization header at all.
        assertNull(call("https://h5.doctor-app.example/page", 200, "{}").header("Authorization"));

        session().edit().clear().commit();
        // With no token stored, the header is still sent, but empty.
        assertEquals("", call(GATEWAY, 200, "{}").header("Authorization"));
    }

    @Test
    public void expiredLoginLogsOut() throws IOException {
        session().edit().putString("token_id", "abc").commit();
        call(Api.HTTP_JBT_FRONT + "user", 200, "{\"code\":0,\"msg\":\"ok\"}");
        call(GATEWAY, 200, "{\"code\":8,\"msg\":\"ok\"}");
        // A condition that holds at once still idles the looper once for 50 ms, which lets any
        // posted logout run before the token is checked.
        waitUntil(() -> true);
        assertEquals("abc", UserHelper.getInstance().getTokenId());

        // A 401 from the gateway logs out: the test then waits for the expiry toast, checks the
        // token is cleared and checks that MainActivity was started.
        call(GATEWAY, 401, "");
        waitUntil(() -> "登录过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserHelper.getInstance().getTokenId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(MainApp.getInstance()).getNextStartedActivity().getComponent().getClassName());

        session().edit().putString("token_id", "abc").commit();
        // Code 8 from the user server logs out, unlike code 8 from the two hosts above, and the
        // toast shows the server's own msg.
        call(Api.HTTP_JBT_USER_SERVER + "user", 200, "{\"code\":8,\"msg\":\"账号已在其他设备登录\"}");
        waitUntil(() -> "账号已在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserHelper.getInstance().getTokenId());
    }
}
