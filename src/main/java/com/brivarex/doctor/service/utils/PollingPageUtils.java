package com.brivarex.doctor.service.utils;

import com.brivarex.doctor.service.app.Constants;

/**
 * Reloading every page loaded so far in one request from the first page.
 */
public class PollingPageUtils {

    /**
     * The page counter after the reload: the last loaded page stays the last, so the next
     * load-more asks for the one after it.
     */
    public static int getNewPage(int page) {
        return page;
    }

    /**
     * The size of one request that holds zero-based pages 0..page.
     */
    public static int getPageSize(int page) {
        return (page + 1) * Constants.PER_SIZE;
    }
}
