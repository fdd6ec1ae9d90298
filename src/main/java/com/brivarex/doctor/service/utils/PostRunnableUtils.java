package com.brivarex.doctor.service.utils;

import android.os.Handler;
import android.view.View;

public class PostRunnableUtils {
    private static final PostRunnableUtils INSTANCE = new PostRunnableUtils();

    public static PostRunnableUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Drops what is still posted to the handler of the view's window, the view's own posts among
     * them, so none of it runs after the screen is gone.
     */
    public void removePostCallback(View view) {
        Handler handler = view == null ? null : view.getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
