package com.brivarex.doctor.service.mvp.model.api;

/**
 * Base URLs of the backend. The Retrofit base URL is the gateway; CommonService methods with a
 * Domain-Name header are moved to the domain of that name.
 */
public interface Api {
    String APP_DOMAIN = "https://gate.doctor-app.example/gateway/facade-temporary/api/";

    String HTTP_JBT_FRONT = "https://front.jbt-app.example/";
    String HTTP_JBT_USER_SERVER = "https://user.jbt-app.example/";
    /** The domain of HTTP_JBT_FRONT; its calls take a full URL, resolved against this domain. */
    String JBT_FRONT_DOMAIN_NAME = "jbt_front";
    String GET_MSG_LIST = "msg/get_msg_list";

    String JBT_CORE_DOMAIN_NAME = "jbt_core";
    String JBT_CORE_DOMAIN = "https://core.jbt-app.example/";

    String FACADE_DOCTOR_DOMAIN_NAME = "facade_doctor";
    String FACADE_DOCTOR_DOMAIN = "https://gate.doctor-app.example/gateway/facade-doctor/api/";

    /** The push connection (WebSocket); with api.host set it is that host's "ws". */
    String WS_URL = "wss://ws.doctor-app.example/ws";
}
