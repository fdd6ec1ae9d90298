/*
 * Posts an event on the default bus with a tag; only subscribers registered for that tag receive
 * it.
 */
package com.brivarex.doctor.service.app.utils;

import org.simple.eventbus.EventBus;

public class Bus {

    public static void post(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }
}
