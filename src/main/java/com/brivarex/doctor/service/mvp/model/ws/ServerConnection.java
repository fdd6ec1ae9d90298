package com.brivarex.doctor.service.mvp.model.ws;

import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.utils.JsonUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The push connection: a WebSocket opened with the session's token; each message is posted on
 * "new_msg" as a WsResp.
 */
public class ServerConnection extends WebSocketListener {
    private final OkHttpClient mClient;
    private final String mUrl;
    private WebSocket mWebSocket;

    public ServerConnection(OkHttpClient client, String url) {
        mClient = client;
        mUrl = url;
    }

    /** Opens the connection unless it is open. */
    public synchronized void connect() {
        if (mWebSocket == null) {
            Request request = new Request.Builder().url(mUrl + "?token=" + UserHelper.getInstance().getTokenId()).build();
            mWebSocket = mClient.newWebSocket(request, this);
        }
    }

    public synchronized void close() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
            mWebSocket = null;
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Bus.post(JsonUtils.fromJson(text, WsResp.class), "new_msg");
    }

    /** A failed connection is dropped, so the next connect opens a new one. */
    @Override
    public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (mWebSocket == webSocket) {
            mWebSocket = null;
        }
    }
}
