package com.brivarex.doctor.service.utils;

import com.brivarex.doctor.service.app.Constants;

/**
 * A polled list reloads all it has loaded in one request from the first page: pages 0..page of
 * Constants.PER_SIZE rows each.
 */
public class PollingPageUtils {

    /** The page to go on from after the reload: the last page loaded (0 at least). */
    public static int getNewPage(int page) {
        return Math.max(page, 0);
    }

    /** The size of one request holding pages 0..page. */
    public static int getPageSize(int page) {
        return (page + 1) * Constants.PER_SIZE;
    }
}
