package com.brivarex.doctor.service.mvp.model.api.net;

import java.util.HashMap;

/**
 * The body of an older JBT request: its parameters by name.
 */
public class BaseRequestParams extends HashMap<String, Object> {
}
